/*
 * Shows the signed-in user's invitation code and loads a QR image for one of six invitation kinds
 * chosen by the caller's integer "type" extra. initData maps that index to a server-side user
 * type, sets the title and badge image, reads the stored user JSON and, when it parses, shows the
 * user id as the code before calling getInvitationCode. The network callback then either loads the
 * image into mIvCode or shows the server's message. The back icon closes the screen.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;

public class InvitationCodeActivity extends BaseActivity {

    @BindView(R.id.iv_invitation_code)
    ImageView mIvCode;
    @BindView(R.id.iv_invitation_type)
    ImageView mIvType;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_invitation_code)
    TextView mTvCode;

    @Override
    protected int initView() {
        return R.layout.activity_invitationcode;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extra is a 0-5 index (missing means 0) that is rewritten to 3-8; any other value
        // takes the default branch and is passed on unchanged.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                type = 3;
                mTvTitle.setText("会员邀请");
                mIvType.setImageResource(R.drawable.my_invite_nor);
                break;
            case 1:
                type = 4;
                mTvTitle.setText("VIP会员邀请");
                mIvType.setImageResource(R.drawable.my_invite_vip);
                break;
            case 2:
                type = 5;
                mTvTitle.setText("联盟店邀请");
                mIvType.setImageResource(R.drawable.my_invite_shop_nor);
                break;
            case 3:
                type = 6;
                mTvTitle.setText("联盟店邀请");
                mIvType.setImageResource(R.drawable.my_invite_shop_high);
                break;
            case 4:
                type = 7;
                mTvTitle.setText("城市合伙人邀请");
                mIvType.setImageResource(R.drawable.my_invite_partner);
                break;
            case 5:
                type = 8;
                mTvTitle.setText("城市合伙人邀请");
                mIvType.setImageResource(R.drawable.my_invite_partner);
                break;
            default:
                break;
        }

        // If the stored string yields no user, no code is shown and no request is sent.
        final UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            mTvCode.setText(String.format("邀请码 : %1$s", userInfo.getId()));
            // A null mobile is sent as an empty string so the parameter is always present.
            getInvitationCode(userInfo.getId(), userInfo.getUserType(), userInfo.getMobile() == null ? "" : userInfo.getMobile(),type);
        }
    }

    @Override
    protected void initEvent() {
    }

    private void getInvitationCode(int userId, int userType, String mobile, int chooseUserType) {
        // Value 3 picks the promote URL, and no chooseUserType parameter is added; every other
        // value picks the upgrade URL and includes it. For example, extra 2 becomes 5 and is sent
        // as chooseUserType=5. The request is tagged with this activity so OkGo can cancel it by
        // tag.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(chooseUserType==3? UrlUtil.getPromoteQrCodeURL() : UrlUtil.getUpgradeQrCodeURL())
                .tag(this)
                .params("userId", userId)
                .params("userType", userType)
                .params("mobile", mobile);

        if(chooseUserType != 3){
            request.params("chooseUserType", chooseUserType);
        }

        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                // A reply counts as success only if it holds a code key equal to 200; its data
                // value is appended to a fixed image path to build the QR image address. Any other
                // reply shows its message in a short toast.
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("http://image.app.example/consumer/").append("wechat/").append(body.getString("data"));
                    Glide.with(InvitationCodeActivity.this).load(stringBuffer.toString()).into(mIvCode);
                } else {
                    ToastUtils.showShort(body.getString("message"));
                }
                // The parsed body is emptied after use, so nothing later can read its contents.
                body.clear();
            }
        });
    }

    /**
     * Marked Optional so the binding attaches no listener when the layout lacks a back icon.
     */
    @Optional
    @OnClick({ R.id.iv_activity_actionbar_left })
    public void clickView(View view) {
        finish();
    }
}

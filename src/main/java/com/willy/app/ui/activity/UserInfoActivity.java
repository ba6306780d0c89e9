/*
 * Shows the stored user's profile and lets the user change the avatar, nickname, gender and
 * birthday. initData fills the views once from the user JSON kept in preferences. clickView sends
 * each row tap to an image picker, a dialog or a wheel picker. Each pick updates its TextView at
 * once and then posts one field through saveUserInfo; a chosen image comes back through
 * onActivityResult and is uploaded by updateHeadImg. Any reply with code 200 sets mIsEdit, and
 * onDestroy reads that flag to decide whether to post a MessageEvent on EventBus.
 */
package com.willy.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.common.MyApplication;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class UserInfoActivity extends BaseActivity {


    @BindView(R.id.tv_actionbar_title)
    TextView         mTvTitle;
    @BindView(R.id.civ_userinfo_userIcon)
    CircleImageView  mCivUserIcon;
    @BindView(R.id.tv_userinfo_userName)
    TextView         mTvUserName;
    @BindView(R.id.tv_userinfo_nickName)
    TextView         mTvNickName;
    @BindView(R.id.tv_userinfo_gender)
    TextView         mTvGender;
    @BindView(R.id.tv_userinfo_birthday)
    TextView         mTvBirthday;
    /**
     * Shared scratch buffer for year-month-day text. The wheel listeners and the pick listener
     * clear and rebuild it, so it only ever holds the last string built.
     */
    private StringBuffer mBuffer;/**日期*/
    /**
     * String form of the stored user id, sent as the id on every update. It stays null when
     * preferences hold no user.
     */
    private String       mUserId;
    /**
     * Set whenever an avatar upload or field update returns code 200. It is never reset and is
     * read only in onDestroy.
     */
    private boolean      mIsEdit; /***是否修改了个人信息*/
    /**
     * Birthday in yyyy-MM-dd form, set only in initData. The date dialog seeds its wheels from it,
     * and picks do not change it, so reopening the dialog starts from the stored date again.
     */
    private String       mBirthday;

    @Override
    protected int initView() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.setting_userinfo));
        mBuffer = new StringBuffer();
        // When parsing yields null, none of the views below are filled, and mUserId stays null.
        String userContent = PreferencesUtil.getString("u", true);
        UserInfo user = JSON.parseObject(userContent, UserInfo.class);
        if (user != null) {
            mUserId = String.valueOf(user.getId());
            // The headimg value is appended to a fixed image base path to build the avatar URL.
            Glide.with(MyApplication.getContext()).load("http://image.mallapp.example/consumer/" + user.getHeadimg())
                    .into(mCivUserIcon);

            mTvUserName.setText(user.getUserName());
            mTvNickName.setText(user.getReal_name());
            // Only sex 1 shows 男; any other value, 0 included, shows 女. This matches the 1/0
            // mapping that saveUserInfo sends.
            mTvGender.setText(user.getSex() == 1 ? "男" : "女");

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Both birthday and addTime hold epoch milliseconds as decimal text. When there is no
            // birthday, the account's addTime is shown instead. For example, "946684800000"
            // formats as 2000-01-01 in a UTC zone. Text that is not a number throws
            // NumberFormatException here.
            if (user.getBirthday() == null) {
                String addTime = user.getAddTime();
                mBirthday = simpleDateFormat.format(new Date(Long.parseLong(addTime)));
            } else {
                String birthday = user.getBirthday();
                mBirthday = simpleDateFormat.format(new Date(Long.parseLong(birthday)));
            }
            mTvBirthday.setText(mBirthday);
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left,
            R.id.ll_userinfo_userIcon,
            R.id.ll_userinfo_nickName,
            R.id.ll_userinfo_gender,
            R.id.ll_userinfo_birthday})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_userinfo_userIcon:
                changeUserIcon();
                break;
            case R.id.ll_userinfo_nickName:
                showBottomDialog();
                break;
            case R.id.ll_userinfo_gender:
                showSheetGenderDialog();
                break;
            case R.id.ll_userinfo_birthday:
                showSheetDateDialog();
                break;
            default:
                break;
        }
    }

    private void changeUserIcon() {
        // Opens the gallery for exactly one image, with the camera allowed. The crop starts at a
        // 1:1 ratio, which free-style cropping lets the user change, and the result is compressed.
        // It returns to onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .compress(true)
                .glideOverride(180, 180)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropGrid(true)
                .openClickSound(false)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .isDragFrame(false)
                .forResult(188);
    }

    private void showBottomDialog() {
        // Builds a bottom sheet for the nickname: full screen width, pinned to the bottom, and
        // closed by cancel, confirm or an outside touch.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        bottomDialog.setCanceledOnTouchOutside(true);
//点击屏幕之外的地方，dialog可以dissmiss
        final View inflate = LayoutInflater.from(this).inflate(R.layout.layout_userinfo_input, null, false);
        // Applies AutoLayout screen scaling to the inflated view before it is attached.
        AutoUtils.auto(inflate);
        inflate.findViewById(R.id.tv_layout_userinfo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_layout_userinfo_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                // The text is taken as typed, empty text included, and shown before the server
                // answers. If the save fails, the new text stays on screen and only the server
                // message is toasted.
                String nickName = ((EditText) inflate.findViewById(R.id.et_layout_userinfo_nickname)).getText().toString();
                mTvNickName.setText(nickName);
                saveUserInfo(1, nickName, mUserId);
            }
        });
        bottomDialog.setContentView(inflate);
        // getLayoutParams is non-null here only because setContentView has just attached the view.
        // The view was inflated with a null parent, so it had no params before.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

    }


    private void showSheetGenderDialog() {
        // The options are in the order 男, 女, so the preselected index 1 is always 女, whatever the
        // current gender is.
        OptionPicker picker = new OptionPicker(this, new String[]{
                "男", "女"
        });
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xFFCCCCCC);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("选择性别");
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mTvGender.setText(item);
                // The picked label is sent as it is; saveUserInfo turns 男 into 1 and anything else
                // into 0.
                saveUserInfo(2, item, mUserId);
            }
        });
        picker.show();
    }

    private void showSheetDateDialog() {
        // Today's date is the upper end of the range, which starts at 1949-10-01. Today also seeds
        // the wheels when mBirthday is null.
        Calendar calendar = Calendar.getInstance();
        String year = calendar.get(Calendar.YEAR) + "";
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; January becomes "1".
        String month = (calendar.get(Calendar.MONTH) + 1) + "";
        String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setLabel("", "", "");
        picker.setRangeStart(1949, 10, 1);
        // Splitting gives the year, month and day strings. Zero-padded parts from mBirthday, such
        // as "05", still parse to 5 below.
        String[] split = (mBirthday != null ? mBirthday : year + "-" + month + "-" + day).split("-");
        picker.setRangeEnd(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
        picker.setResetWhileWheel(false);
        picker.setTopLineColor(0xFFCCCCCC);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTextSize(14);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The buffer is emptied first so it holds only this date. The birthday is sent as
                // this year-month-day text, not as milliseconds like the stored value.
                if (mBuffer.length() > 0) {
                    mBuffer.delete(0, mBuffer.length());
                }
                mBuffer.append(year).append("-").append(month).append("-").append(day);
                mTvBirthday.setText(mBuffer.toString());
                saveUserInfo(3, mBuffer.toString(), mUserId);
            }
        });
        // While the user scrolls, the title shows the date being formed. Each listener combines
        // the wheel that moved with the picker's current selection for the other two wheels.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                if (mBuffer.length() > 0) {
                    mBuffer.delete(0, mBuffer.length());
                }
                mBuffer.append(year).append("-").append(picker.getSelectedMonth()).append("-").append(picker.getSelectedDay());
                picker.setTitleText(mBuffer.toString());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                if (mBuffer.length() > 0) {
                    mBuffer.delete(0, mBuffer.length());
                }
                mBuffer.append(picker.getSelectedYear()).append("-").append(month).append("-").append(picker.getSelectedDay());
                picker.setTitleText(mBuffer.toString());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                if (mBuffer.length() > 0) {
                    mBuffer.delete(0, mBuffer.length());
                }
                mBuffer.append(picker.getSelectedYear()).append("-").append(picker.getSelectedMonth()).append("-").append(day);
                picker.setTitleText(mBuffer.toString());
            }
        });
        try {
            picker.setSelectedItem(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        } catch (Exception ex) {
            picker.setSelectedItem(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        }
        picker.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result under 188, the code passed to forResult, is handled. The single
        // selection sits at index 0, and because compress(true) was set, its compressed path is
        // the one shown and uploaded.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = selectList.get(0);
            String compressPath = localMedia.getCompressPath();
            Glide.with(MyApplication.getContext()).load(compressPath).into(mCivUserIcon);
            updateHeadImg(compressPath, mUserId);
        }
    }

    /**
     * 更新用户头像
     *
     * @param path
     * @param userId
     */
    private void updateHeadImg(String path, String userId) {
        // Sends a multipart POST with the image under "file" and the user id under "id".
        PostRequest<JSONObject> params = OkGo.<JSONObject>post(UrlUtil.getUpdateUserHeadImgURL()).tag(this)
                .params("file", new File(path))
                .params("id", userId);
        params.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                // The code is unboxed for the comparison, so the body must carry a numeric code.
                // On any code other than 200, the server message is toasted and mIsEdit is left
                // unchanged.
                if (body.getInteger("code") == 200) {
                    mIsEdit = true;
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }
        });
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(int type, String content, String id) {
        // Each call sends the id plus one field chosen by type. Type 1 sends the nickname as
        // realName, type 2 sends sex as 1 for 男 and 0 otherwise, and type 3 sends the birthday
        // text. Any other type sends the id alone.
        PostRequest<JSONObject> params = OkGo.<JSONObject>post(UrlUtil.getUpdateUserInfoURL()).tag(this)
                .params("id", id);
        switch (type) {
            case 1:
                params.params("realName", content);
                break;
            case 2:
                params.params("sex", content.equals("男") ? 1 : 0);
                break;
            case 3:
                params.params("birthday", content);
                break;
        }
        params.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                // Same rule as the avatar upload: 200 marks the profile as edited, and anything
                // else only toasts the message.
                if (body.getInteger("code") == 200) {
                    mIsEdit = true;
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy and posts one MessageEvent with the fixed code 1120119,
        // however many saves succeeded.
        if (mIsEdit) {
            EventBusUtil.post(new MessageEvent<>(1120119));
        }
        super.onDestroy();
    }
}

/*
 * Screen for adding a rider: it checks the typed phone number and password, then posts them with
 * the stored user's id as parentId. When the server answers with code 200 it closes with
 * RESULT_OK; any other code shows the server's message and keeps the screen open. BaseActivity
 * drives setup: initView supplies the layout and initData sets the title and status bar. Clicks on
 * the back icon and the submit text both arrive in clickView.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

public class AddRiderActivity extends BaseActivity {

  @BindView(R.id.tv_activity_actionbar_title)
  TextView mTvTitle;

  @BindView(R.id.textview_addrider_sum)
  TextView textviewAddriderSum;
  @BindView(R.id.rider_phone)
  EditText riderPhone;
  @BindView(R.id.rider_pwd)
  EditText riderPwd;


  @Override
  protected int initView() {
    return R.layout.activity_addrider;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    mTvTitle.setText("添加骑手");
    StatusBarCompat.translucentStatusBar(this, false);
    StatusBarUtil.setImmersiveStatusBar(this, true);
  }

  @Override
  protected void initEvent() {

  }

  /**
   * The back icon finishes without setting a result; the submit text validates the inputs before
   * sending.
   */
  @OnClick({R.id.iv_activity_actionbar_left, R.id.textview_addrider_sum})
  public void clickView(View view) {
    switch (view.getId()) {
      case R.id.iv_activity_actionbar_left:
        finish();
        break;
      case R.id.textview_addrider_sum:
        // The stored user is parsed before validation, and its id becomes the parentId of the new
        // rider.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // The trimmed phone must be exactly 11 characters long; a 10-character entry shows a toast
        // and stops here.
        if (riderPhone.getText().toString().trim().length() != 11) {
          Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
          return;
        }
        // The trimmed password length must be from 6 to 12 inclusive, so 5 or 13 characters are
        // rejected.
        if (riderPwd.getText().toString().trim().length() < 6 || riderPwd.getText().toString().trim().length() > 12) {
          Toast.makeText(this, "请输入正确6-12位的密码", Toast.LENGTH_SHORT).show();
          return;
        }
        // The phone text is parsed to a long here and turned back into a string when the request
        // parameter is built.
        addOrUpdateAddressUpdate(userInfo.getId(), Long.valueOf(riderPhone.getText().toString().trim()), riderPwd.getText().toString().trim());


        break;
    }
  }

  /**
   * Posts the new rider with fixed codes for state, source, userType and type; tag(this) ties the
   * request to this activity so it can be cancelled by that tag.
   */
  private void addOrUpdateAddressUpdate(int parentId, long riderIphone, String pass) {
    PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlUtil.getAddRiderInfoURL())
        .tag(this)
        .params("parentId", parentId)
        .params("riderIphone", "" + riderIphone)
        .params("riderState", 1)
        .params("riderSource", 1)
        .params("userType", 1)
        .params("pass", pass)
        .params("type", 4)
        .params("source", 1);
    request.execute(new JsonObjectCallback(this) {
      @Override
      public void onSuccess(Response<JSONObject> response) {
        JSONObject jsonObject = response.body();
        // Only code 200 counts as success, and only then does the activity report RESULT_OK and
        // close.
        if (jsonObject.getInteger("code") == 200) {
          ToastUtil.showShort("添加成功");
          setResult(RESULT_OK);
          finish();
        } else {
          ToastUtil.showShort(jsonObject.getString("message"));
        }
        jsonObject.clear();
      }
    });
  }

}

/*
 * Checks that each account form refuses bad input with a toast before any request leaves the app.
 * Each test opens one screen with start and drives it through rejects, which fills one field, taps
 * one button and compares the newest toast. Fields keep what earlier calls typed, so each reject
 * builds on the ones before it: once a field is valid, the next check reached is the next field's.
 * asked then shows that the form's endpoint never appeared in the server's log since the test
 * began.
 */
package com.willy.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.willy.app.R;
import com.willy.app.ui.activity.AccountCancellationReasonActivity;
import com.willy.app.ui.activity.BindingPhoneActivity;
import com.willy.app.ui.activity.FeedbackActivity;
import com.willy.app.ui.activity.ForgetActivity;
import com.willy.app.ui.activity.InputWordActivity;
import com.willy.app.ui.activity.LoginActivity;
import com.willy.app.ui.activity.ModifyPasswordActivity;
import com.willy.app.ui.activity.ModifyWordActivity;
import com.willy.app.ui.loginactivity.PassWordLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The input checks of the account forms, one test per form; nothing is sent while a field is wrong. */
public class AccountChecksTest extends AccountTestBase {

    /** Types the value into the field, taps the button and expects the toast. */
    private void rejects(Activity a, int field, String value, int button, String message) {
        // Resetting first means the comparison sees only the toast from this tap, not one left by
        // an earlier step.
        ShadowToast.reset();
        type(a, field, value);
        tap(a, button);
        assertEquals(message, toast());
    }

    @Test
    public void passwordLoginChecks() {
        Activity login = start(PassWordLoginActivity.class);
        rejects(login, R.id.etUserName, "", R.id.tvLogin, "请输入手机号码");
        // Seven digits fail the format check; at the next step eleven digits pass, so the empty
        // password is reported instead.
        rejects(login, R.id.etUserName, "1380000", R.id.tvLogin, "请输入正确的手机号码");
        rejects(login, R.id.etUserName, "13800000002", R.id.tvLogin, "请输入密码");
        assertFalse(asked("/app/consumer/loginUsePwd"));
    }

    @Test
    public void smsLoginAndRegisterChecks() {
        Activity login = start(LoginActivity.class);
        // The code button checks only the phone field, here two digits.
        rejects(login, R.id.et_login_userName, "12", R.id.tv_login_getCode, "请输入正确的手机号码");
        rejects(login, R.id.et_login_userName, "13800000002", R.id.tv_login_login, "请输入验证码");
        // After tv_login_regist the form also checks the password field: "abc" has three
        // characters against the minimum of six.
        tap(login, R.id.tv_login_regist);
        type(login, R.id.et_login_code, "1234");
        rejects(login, R.id.et_login_passWord, "abc", R.id.tv_login_login, "密码不能少于6位");
        assertFalse(asked("/app/consumer/loginByIphoneCode"));
        assertFalse(asked("/app/consumer/userRegister"));
        // A registered phone and a code never sent are the stand-in's error replies.
        tap(login, R.id.tv_login_getCode);
        type(login, R.id.et_login_passWord, "abc12345");
        // The phone field still holds 13800000002, so a correctly sent code reaches the server and
        // the refusal comes from its reply, shown as the toast.
        rejects(login, R.id.et_login_code, lastCode(), R.id.tv_login_login, "该手机号已注册");
        type(login, R.id.et_login_userName, "13955556666");
        // The wrong code is picked to differ from the one sent: if lastCode is "0000" it sends
        // "1111", otherwise "0000", so it never matches by chance.
        rejects(login, R.id.et_login_code, "0000".equals(lastCode()) ? "1111" : "0000", R.id.tv_login_login, "验证码错误");
    }

    @Test
    public void resetPasswordChecks() {
        Activity forget = start(ForgetActivity.class, new Intent().putExtra("type", true));
        rejects(forget, R.id.et_forget_userName, "", R.id.tv_forget_next, "请输入手机号码");
        // 13800000001 passes the phone check, so the empty code field is the next one refused.
        rejects(forget, R.id.et_forget_userName, "13800000001", R.id.tv_forget_next, "请输入验证码");
        assertFalse(asked("/app/notice/sms/checkIphoneCode"));

        Activity modify = start(ModifyPasswordActivity.class, new Intent()
                .putExtra("phone", "13800000001").putExtra("mobile", "13800000001").putExtra("code", "1234"));
        // The confirm field is filled first so the third check compares "abcdefg" against
        // "abcdef"; the empty and three-character passwords are refused before any comparison.
        type(modify, R.id.et_modifypassword_again, "abcdef");
        rejects(modify, R.id.et_modifypassword_password, "", R.id.tv_modifypassword_sumbit, "请输入新密码");
        rejects(modify, R.id.et_modifypassword_password, "abc", R.id.tv_modifypassword_sumbit, "密码不能少于6位");
        rejects(modify, R.id.et_modifypassword_password, "abcdefg", R.id.tv_modifypassword_sumbit, "两次密码不一致,请重新输入！");
        // The field holds at most 16 characters.
        type(modify, R.id.et_modifypassword_password, "abcdefghijklmnopqrstu");
        // Typing 21 characters leaves 16, so the limit is enforced by the field itself and no
        // toast is involved.
        assertEquals(16, ((android.widget.EditText) modify.findViewById(R.id.et_modifypassword_password)).getText().length());
        assertFalse(asked("/app/consumer/modificationAccountPassword"));
    }

    @Test
    public void payPasswordChecks() {
        login(1);
        Activity verify = start(ModifyWordActivity.class);
        rejects(verify, R.id.et_modifyword_code, "", R.id.tv_modifyword_next, "验证码不能为空");
        // "123" has three digits against the four-digit minimum the message names.
        rejects(verify, R.id.et_modifyword_code, "123", R.id.tv_modifyword_next, "验证码不能小于四位");
        assertFalse(asked("/app/notice/sms/checkIphoneCode"));

        Activity input = start(InputWordActivity.class, new Intent().putExtra("code", "1234").putExtra("mobile", "13800000001"));
        type(input, R.id.et_inputword_confirm, "123456");
        rejects(input, R.id.et_inputword_password, "123", R.id.tv_inputword_sure, "密码不能少于6位");
        // "654321" has six digits and passes the length check, so the mismatch with the confirm
        // field's "123456" is what gets reported.
        rejects(input, R.id.et_inputword_password, "654321", R.id.tv_inputword_sure, "两次密码不一致,请重新输入！");
        assertFalse(asked("/app/store/user/modifyUserPayPwdByUserId"));
    }

    @Test
    public void bindPhoneChecks() {
        login(3);
        Activity binding = start(BindingPhoneActivity.class);
        rejects(binding, R.id.et_binging_mobile, "", R.id.tv_binging_getCode, "请输入手机号码");
        // Seven digits are refused by the bind button as well as by the code button at the
        // previous step.
        rejects(binding, R.id.et_binging_mobile, "2391111", R.id.tv_binging_binding, "请输入正确的手机号码");
        rejects(binding, R.id.et_binging_mobile, "13922223333", R.id.tv_binging_binding, "请输入验证码");
        assertFalse(asked("/app/consumer/modifyThePhonePhoneNumber"));
        // The phone of another account is the stand-in's error reply.
        tap(binding, R.id.tv_binging_getCode);
        type(binding, R.id.et_binging_code, lastCode());
        // The code was requested for 13922223333; the phone is then switched to 13800000001 before
        // binding, and the toast carries the server's reply.
        rejects(binding, R.id.et_binging_mobile, "13800000001", R.id.tv_binging_binding, "该手机号已被绑定");
    }

    @Test
    public void deleteAccountChecks() {
        login(1);
        Activity reason = start(AccountCancellationReasonActivity.class);
        // Three spaces count as empty, so the reason is trimmed before it is checked.
        rejects(reason, R.id.message, "   ", R.id.delectReport, "请输入您注销账户的原因");
        // Four characters fall short of the 10 to 100 characters the message names.
        rejects(reason, R.id.message, "不想用了", R.id.delectReport, "请输入您注销账户的原因/10-100字");
        assertFalse(asked("/app/consumer/addUserCancellationInfo"));
        // Beyond the request log, the server's cancellations table also stays empty.
        assertTrue(server.table("cancellations").isEmpty());
    }

    @Test
    public void feedbackChecks() {
        login(1);
        Activity feedback = start(FeedbackActivity.class);
        rejects(feedback, R.id.et_feedback_desc, "", R.id.tv_feedback_sumbit, "提交反馈内容不能为空！");
        assertFalse(asked("/app/consumer/addFeedbackInformation"));
    }
}

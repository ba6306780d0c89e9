package com.willy.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.willy.app.R;
import com.willy.app.entity.MessageEvent;
import com.willy.app.ui.activity.AboutUsActivity;
import com.willy.app.ui.activity.AccountCancellationReasonActivity;
import com.willy.app.ui.activity.BindingPhoneActivity;
import com.willy.app.ui.activity.ClearCacheActivity;
import com.willy.app.ui.activity.FeedbackActivity;
import com.willy.app.ui.activity.FeedbackSucceedActivity;
import com.willy.app.ui.activity.ForgetActivity;
import com.willy.app.ui.activity.InputWordActivity2;
import com.willy.app.ui.activity.LoginActivity;
import com.willy.app.ui.activity.ModifyPasswordActivity;
import com.willy.app.ui.activity.ModifyWordActivity2;
import com.willy.app.ui.activity.ModifyWordToPayActivity;
import com.willy.app.ui.activity.NewLoginActivity;
import com.willy.app.ui.activity.SecurityActivity;
import com.willy.app.ui.activity.SettingActivity;
import com.willy.app.ui.activity.SuccessActivity;
import com.willy.app.ui.activity.UserInfoActivity;
import com.willy.app.ui.loginactivity.PassWordLoginActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.List;

/** The jobs, in order, each from the screen that opens it, against the stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountJobsTest extends AccountTestBase {

    /** Job 1: the login gate's screen, password login; a wrong password shows the stand-in's message. */
    @Test
    public void job01PasswordLogin() {
        NewLoginActivity gate = start(NewLoginActivity.class);
        tap(gate, R.id.pwdLogin);
        // The request is read before follow so its intent can be handed back to the gate at the
        // end, which closes the login chain.
        ShadowActivity.IntentForResult asked = shadowOf(gate).peekNextStartedActivityForResult();
        Activity login = follow(gate, PassWordLoginActivity.class);

        type(login, R.id.etUserName, "13800000002");
        type(login, R.id.evPwd, "000000");
        tap(login, R.id.tvLogin);
        // With the wrong password the server's error becomes a toast and nothing is stored, so
        // "ui" reads as empty.
        assertEquals("账号或密码错误", toast());
        assertEquals("", PreferencesUtil.getString("ui", true));

        type(login, R.id.evPwd, "654321");
        tap(login, R.id.tvLogin);
        // With the right password the screen stores values from the reply, finishes and sets
        // RESULT_OK for the gate to pass on.
        assertEquals("2", PreferencesUtil.getString("ui", true));
        assertEquals("2", PreferencesUtil.getString("ut", true));
        assertEquals("1200", PreferencesUtil.getString("i", true));
        assertTrue(PreferencesUtil.getString("u", true).contains("王老板"));
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // The result reaches the gate, which hands it on to the screen that asked.
        shadowOf(gate).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue(gate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());
    }

    /** Job 2: register with an SMS code (→ SuccessActivity "账号注册成功"), then log in by SMS code. */
    @Test
    public void job02RegisterAndSmsLogin() {
        NewLoginActivity gate = start(NewLoginActivity.class);
        tap(gate, R.id.phoneLogin);
        Activity login = follow(gate, LoginActivity.class);

        // Registration mode is chosen before the code is requested, so the code sent is used by
        // the register call.
        tap(login, R.id.tv_login_regist);
        type(login, R.id.et_login_userName, "13912345678");
        tap(login, R.id.tv_login_getCode);
        type(login, R.id.et_login_code, lastCode());
        type(login, R.id.et_login_passWord, "abc12345");
        tap(login, R.id.tv_login_login);
        Activity success = follow(login, SuccessActivity.class);
        assertEquals("账号注册成功", text(success, R.id.tv_success_desc));
        // server.find shows that a row for the new phone exists in the users table, not only that
        // the screen reported success.
        assertNotNull(server.find("users", "mobile", "13912345678"));

        // The login screen stayed open under SuccessActivity; ll_login_code switches it back to
        // logging in by code for the same phone.
        tap(login, R.id.ll_login_code);
        tap(login, R.id.tv_login_getCode);
        type(login, R.id.et_login_code, lastCode());
        tap(login, R.id.tv_login_login);
        // The stored id equals the new row's id, so the code login picked the account that was
        // just registered.
        assertEquals(server.find("users", "mobile", "13912345678").getString("id"), PreferencesUtil.getString("ui", true));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /** Job 3: bind WeChat (BindingActivity.kt): phone check first, no WeChat app here, then the callback's code. */
    @Test
    public void job03WechatBind() throws Exception {
        login(2);
        Activity binding = start(Class.forName("com.willy.app.ui.activity.BindingActivity").asSubclass(Activity.class));
        assertEquals("点击绑定", text(binding, R.id.tv_binding_wechat));
        tap(binding, R.id.rl_binding_wechat);
        ShadowActivity.IntentForResult asked = shadowOf(binding).peekNextStartedActivityForResult();
        // Request code 200 ties the phone check's result to the bind flow in BindingActivity.
        assertEquals(200, asked.requestCode);
        Activity verify = follow(binding, ModifyWordToPayActivity.class);
        tap(verify, R.id.tv_modifyword_getCode);
        type(verify, R.id.et_modifyword_code, lastCode());
        tap(verify, R.id.tv_modifyword_next);
        assertTrue(verify.isFinishing());
        // The check screen's own result code and intent are passed back, so binding goes on only
        // as far as that check allowed.
        shadowOf(binding).receiveResult(asked.intent, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        settle();
        // No WeChat app is present under Robolectric, so the SDK request can't be sent and the
        // screen shows a toast; the answer then arrives through callback.
        assertEquals("您还未安装微信客户端", toast());

        callback("wx-auth-2002");
        // The bind is checked on the server row and on the row's label, which now shows the bound
        // WeChat name.
        assertEquals(1, user(2).getIntValue("wechatIsBind"));
        assertEquals("微信用户0002", text(binding, R.id.tv_binding_wechat));
    }

    /** Job 3, login side: the gate's WeChat button, then the callback's code logs in the bound account. */
    @Test
    public void job03WechatLogin() {
        NewLoginActivity gate = start(NewLoginActivity.class);
        tap(gate, R.id.wcLogin);
        assertEquals("您还未安装微信客户端", toast());
        callback("wx-auth-1001");
        assertEquals("1", PreferencesUtil.getString("ui", true));
        // Logging in through WeChat also closes the gate.
        assertTrue(gate.isFinishing());
    }

    /** WeChat answers an authorization through WXEntryActivity. */
    private void callback(String code) {
        WXEntryActivity callback = start(WXEntryActivity.class);
        // A new SendAuth.Resp has errCode 0, which equals ERR_OK, so onResp posts the code event
        // without any field set beyond the code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        callback.onResp(resp);
        // settle lets the subscribers' requests to the server finish before the caller checks the
        // result.
        settle();
        assertTrue(callback.isFinishing());
    }

    /** Job 4: reset the login password from the security screen; then log in again. */
    @Test
    public void job04ResetLoginPassword() {
        login(1);
        Activity security = start(SecurityActivity.class);
        tap(security, R.id.ll_security_loginword);
        Activity forget = follow(security, ForgetActivity.class);
        // The phone field is filled in from the logged-in user's stored mobile.
        assertEquals("13800000001", text(forget, R.id.et_forget_userName));
        tap(forget, R.id.tv_forget_getCode);
        type(forget, R.id.et_forget_code, lastCode());
        tap(forget, R.id.tv_forget_next);

        Activity modify = follow(forget, ModifyPasswordActivity.class);
        type(modify, R.id.et_modifypassword_password, "newpass1");
        type(modify, R.id.et_modifypassword_again, "newpass1");
        tap(modify, R.id.tv_modifypassword_sumbit);
        // user(1) reads the server row, so this checks the stored password, not just a success
        // screen.
        assertEquals("newpass1", user(1).getString("password"));
        assertTrue(forget.isFinishing());
        // After the reset "forget" is closed and "ui" is empty, so the old session has ended.
        assertEquals("", PreferencesUtil.getString("ui", true));
        Activity success = follow(modify, SuccessActivity.class);
        assertEquals("密码修改成功", text(success, R.id.tv_success_desc));
        tap(success, R.id.tv_success_back);
        // The back button on the success screen opens the login gate rather than returning to the
        // security screen.
        assertEquals(NewLoginActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 5: change the 6-digit pay password from the security screen (ModifyWordActivity2 → InputWordActivity2). */
    @Test
    public void job05PayPassword() {
        login(2);
        Activity security = start(SecurityActivity.class);
        tap(security, R.id.ll_security_payword);
        Activity verify = follow(security, ModifyWordActivity2.class);
        // The phone is shown with its middle four digits masked: 13800000002 becomes 138****0002.
        assertEquals("138****0002", text(verify, R.id.tv_modifyword_phone));
        tap(verify, R.id.tv_modifyword_getCode);
        type(verify, R.id.et_modifyword_code, lastCode());
        tap(verify, R.id.tv_modifyword_next);

        Activity input = follow(verify, InputWordActivity2.class);
        assertEquals("修改支付密码", text(input, R.id.tv_activity_actionbar_title));
        type(input, R.id.et_inputword_password, "246810");
        type(input, R.id.et_inputword_confirm, "246810");
        tap(input, R.id.tv_inputword_sure);
        assertEquals("密码设置/修改成功！", toast());
        // The test checks only that the server recorded a change time for the pay password.
        assertNotNull(user(2).get("payPwdChangedAt"));
        assertTrue(input.isFinishing());
    }

    /** Job 6: bind another phone. */
    @Test
    public void job06BindPhone() {
        login(3);
        EventLog listener = new EventLog();
        EventBus.getDefault().register(listener);
        try {
            Activity binding = start(BindingPhoneActivity.class);
            type(binding, R.id.et_binging_mobile, "13922223333");
            tap(binding, R.id.tv_binging_getCode);
            type(binding, R.id.et_binging_code, lastCode());
            tap(binding, R.id.tv_binging_binding);
            assertEquals("13922223333", user(3).getString("mobile"));
            // The bind posts event code 1122577 on the bus; EventLog caught it because it was
            // registered before the screen started.
            assertTrue(listener.codes.contains(1122577));
            Activity success = follow(binding, SuccessActivity.class);
            assertEquals("绑定手机成功", text(success, R.id.tv_success_desc));
        } finally {
            // Unregistering in finally keeps the listener off the bus even when an assertion
            // fails.
            EventBus.getDefault().unregister(listener);
        }
    }

    /** Records the EventBus codes posted while registered. */
    public static class EventLog {
        /**
         * Codes are kept in posting order, duplicates included.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            codes.add(event.getCode());
        }
    }

    /** Job 7: edit avatar, nickname, gender and birthday; the settings screen reloads the user on close. */
    @Test
    public void job07EditProfile() throws Exception {
        login(1);
        Activity setting = start(SettingActivity.class);
        tap(setting, R.id.ll_setting_user);
        Activity info = follow(setting, UserInfoActivity.class);
        assertEquals("小明", text(info, R.id.tv_userinfo_nickName));
        assertEquals("男", text(info, R.id.tv_userinfo_gender));

        tap(info, R.id.ll_userinfo_userIcon);
        // get, unlike peek, takes the request off the queue; its intent is used to return the
        // picked file.
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        File avatar = new File(info.getCacheDir(), "avatar.png");
        // The file holds 256 zero bytes; it only has to exist and be readable for the upload.
        Files.write(avatar.toPath(), new byte[256]);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(avatar.getPath());
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        settle();
        // The server names the stored avatar after the user, so the path starts with "head/1_".
        assertTrue(user(1).getString("headimg").startsWith("head/1_"));

        tap(info, R.id.ll_userinfo_nickName);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_layout_userinfo_nickname)).setText("大明");
        tapInDialog("确定");
        tap(info, R.id.ll_userinfo_gender);
        // The gender and birthday dialogs are confirmed as they open, with no choice changed; the
        // server then holds sex 0 and the row shows 女.
        tapInDialog("确定");
        tap(info, R.id.ll_userinfo_birthday);
        tapInDialog("确定");
        assertEquals("大明", user(1).getString("real_name"));
        assertEquals(0, user(1).getIntValue("sex"));
        assertEquals("女", text(info, R.id.tv_userinfo_gender));
        String birthday = text(info, R.id.tv_userinfo_birthday);
        // parseDay turns the shown date into milliseconds in the default time zone, and these must
        // equal the stored birthday exactly.
        assertEquals(parseDay(birthday), user(1).getLongValue("birthday"));

        // Closing the profile posts 1120119: the settings screen reloads the stored user.
        close(info);
        // The reload is checked through the request log, and its result through the stored user
        // text, which now has the new nickname.
        assertTrue(asked("/app/consumer/getUserInfoByUserId"));
        assertTrue(PreferencesUtil.getString("u", true).contains("大明"));
    }

    private static long parseDay(String day) {
        try {
            // The pattern accepts one- or two-digit months and days, so both "1990-1-5" and
            // "1990-01-05" parse to local midnight on that day.
            return new java.text.SimpleDateFormat("yyyy-M-d").parse(day).getTime();
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    /** Job 8: log out from the settings screen. */
    @Test
    public void job08Logout() {
        login(1);
        Activity setting = start(SettingActivity.class);
        tap(setting, R.id.tv_setting_logout);
        // Logging out empties all three stored values and closes the settings screen.
        assertEquals("", PreferencesUtil.getString("u", true));
        assertEquals("", PreferencesUtil.getString("ui", true));
        assertEquals("", PreferencesUtil.getString("ut", true));
        assertTrue(setting.isFinishing());
    }

    /** Job 8, forced: at the start the home tab reloads the user; status 5 shows the warning, whose button logs out. */
    @Test
    public void job08ForcedLogout() throws Exception {
        login(5);
        Activity main = start(Class.forName("com.willy.app.ui.activity.MainActivity").asSubclass(Activity.class));
        // The warning dialog is the one opened during start, when the reloaded user comes back
        // with status 5.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("您的账号状态异常，请重新登录", ((TextView) warning.findViewById(R.id.tv_warning_content)).getText().toString());
        warning.findViewById(R.id.tv_warning_left).performClick();
        // settle runs the looper so the click's work, including any request, finishes before the
        // stored values are read.
        settle();
        assertEquals("", PreferencesUtil.getString("u", true));
        assertEquals("", PreferencesUtil.getString("ui", true));
        boolean login = false;
        // MainActivity may start several screens, so every started intent is drained and the test
        // passes if any of them targets the login gate.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            login |= i.getComponent() != null && NewLoginActivity.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(login);
    }

    /** Job 9: delete the account from the security screen. */
    @Test
    public void job09DeleteAccount() {
        login(6);
        Activity security = start(SecurityActivity.class);
        tap(security, R.id.ll_security_cancellation);
        Activity reason = follow(security, AccountCancellationReasonActivity.class);
        // tv3 picks the reason that the server stores as cancellationType 3.
        tap(reason, R.id.tv3);
        // This reason has 12 characters, inside the 10 to 100 range checked in AccountChecksTest.
        type(reason, R.id.message, "不再使用这个账号了，谢谢");
        tap(reason, R.id.delectReport);
        assertEquals(1, server.table("cancellations").size());
        assertEquals(3, server.table("cancellations").getJSONObject(0).getIntValue("cancellationType"));
        // The account is left with status 5, the same status that makes job08ForcedLogout show its
        // warning.
        assertEquals(5, user(6).getIntValue("status"));
        assertTrue(reason.isFinishing());
    }

    /** Job 10: the security and about screens from the settings rows, and clearing the cache. */
    @Test
    public void job10SecurityAboutCache() throws Exception {
        login(1);
        // the cache's size is counted before any screen has cached a picture
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // 4096 bytes show as "4.00KB"; once cleared the screen shows "0K", so the empty case is
        // formatted differently.
        Files.write(junk.toPath(), new byte[4096]);
        Activity clear = start(ClearCacheActivity.class);
        assertEquals("4.00KB", text(clear, R.id.tv_clear_cache));
        tap(clear, R.id.ll_clear_clear);
        assertEquals("0K", text(clear, R.id.tv_clear_cache));
        assertFalse(junk.exists());

        Activity setting = start(SettingActivity.class);
        RecyclerView rows = setting.findViewById(R.id.rv_setting_list);
        // The RecyclerView is measured and laid out by hand because
        // findViewHolderForAdapterPosition returns null until rows have been laid out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        // The row at adapter position 1 is the one that opens the security screen.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity security = follow(setting, SecurityActivity.class);
        assertEquals("账户安全", text(security, R.id.tv_activity_actionbar_title));
        tap(setting, R.id.ll_setting_about);
        Activity about = follow(setting, AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_activity_actionbar_title));

        // The junk file is written again so the settings screen's own cache row has something to
        // clear.
        Files.write(junk.toPath(), new byte[4096]);
        tap(setting, R.id.ll_setting_cache);
        assertEquals("0K", text(setting, R.id.tv_setting_cache));
    }

    /** Job 11: feedback with a photo → FeedbackSucceedActivity. */
    @Test
    public void job11Feedback() throws Exception {
        login(1);
        Activity feedback = start(FeedbackActivity.class);
        RecyclerView photos = feedback.findViewById(R.id.rv_select_photo);
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, 1080, photos.getMeasuredHeight());
        // Position 0 holds the add tile; its rl_add_photo view opens the picker.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_add_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        File photo = new File(feedback.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), new byte[512]);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, paths));
        settle();
        // Picking a photo uploads it at once, so one row exists before the form is sent.
        assertEquals(1, server.table("uploads").size());

        type(feedback, R.id.et_feedback_desc, "搜索结果不太准确");
        tap(feedback, R.id.tv_feedback_sumbit);
        assertEquals("搜索结果不太准确", server.table("feedbacks").getJSONObject(0).getString("backContent"));
        // the uploaded photo alone, not the add tile's empty path after it
        assertEquals(server.table("uploads").getJSONObject(0).getString("path"),
                server.table("feedbacks").getJSONObject(0).getString("backImageUrl"));
        Activity done = follow(feedback, FeedbackSucceedActivity.class);
        tap(done, R.id.tv_back);
        // The back button on FeedbackSucceedActivity closes that screen.
        assertTrue(done.isFinishing());
    }
}

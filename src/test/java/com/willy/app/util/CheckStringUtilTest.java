/*
 * Drives each form check with a field code and an input, then reads Robolectric's toast shadow: a
 * failing input must return false and leave its own message as the latest toast, and a passing
 * input must return true without showing any toast. The checks are static calls, except
 * CheckUtil.checkModify, which also takes a context. The two private helpers keep every case to
 * one line, so a test reads as a table of field, input and expected message.
 */
package com.willy.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The form rules: each check passes good input silently and names the fault of bad input. */
@RunWith(RobolectricTestRunner.class)
public class CheckStringUtilTest {

    /** The check must fail and leave exactly this toast. */
    private static void assertFails(boolean result, String message) {
        // Only the most recent toast is read, so the expected message has to come from this very
        // call for the comparison to mean anything.
        assertFalse(result);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** The check must pass without a toast. */
    private static void assertPasses(boolean result) {
        // Counting toasts before and after catches a passing check that still shows a toast, which
        // reading the latest toast text would miss because that text can be left over from an
        // earlier failing case.
        int before = ShadowToast.shownToastCount();
        assertTrue(result);
        assertEquals(before, ShadowToast.shownToastCount());
    }

    @Test
    public void checkAddBusinessInfo() {
        assertPasses(CheckStringUtil.checkAddBusinessInfo(1, "餐饮"));
        assertFails(CheckStringUtil.checkAddBusinessInfo(1, ""), "请选择商家类型");
        assertFails(CheckStringUtil.checkAddBusinessInfo(2, " "), "请输入商家名称");
        assertFails(CheckStringUtil.checkAddBusinessInfo(3, ""), "请输入联系人");
        assertFails(CheckStringUtil.checkAddBusinessInfo(4, ""), "请输入联系电话");
        // Ten digits, one short of the eleven-digit number that passes next, is rejected as a
        // phone number.
        assertFails(CheckStringUtil.checkAddBusinessInfo(4, "1380013800"), "请输入正确的联系电话");
        assertPasses(CheckStringUtil.checkAddBusinessInfo(4, "13800138000"));
        assertFails(CheckStringUtil.checkAddBusinessInfo(7, ""), "请选择所在地区");
        assertFails(CheckStringUtil.checkAddBusinessInfo(8, ""), "请输入详细地址");
        // Field 11 is optional: empty input passes, but text that is given must be a valid mobile
        // number, so "abc" fails.
        assertPasses(CheckStringUtil.checkAddBusinessInfo(11, ""));
        assertPasses(CheckStringUtil.checkAddBusinessInfo(11, "13800138000"));
        assertFails(CheckStringUtil.checkAddBusinessInfo(11, "abc"), "请输入正确的推荐人手机号码");
    }

    @Test
    public void checkBinding() {
        assertFails(CheckStringUtil.checkBinding(1, ""), "请输入手机号码");
        // An eleven-digit number starting with 2 fails, so the rule looks at the leading digit as
        // well as the length.
        assertFails(CheckStringUtil.checkBinding(1, "23800138000"), "请输入正确的手机号码");
        assertPasses(CheckStringUtil.checkBinding(1, "13800138000"));
        assertFails(CheckStringUtil.checkBinding(2, ""), "请输入验证码");
        assertPasses(CheckStringUtil.checkBinding(2, "1234"));
    }

    @Test
    public void checkModifyPassword() {
        assertFails(CheckStringUtil.checkModifyPassword(1, ""), "请输入新密码");
        // Five characters is below the six-character minimum; the confirm field (2) applies the
        // same length rule after its own empty check.
        assertFails(CheckStringUtil.checkModifyPassword(1, "12345"), "密码不能少于6位");
        assertPasses(CheckStringUtil.checkModifyPassword(1, "123456"));
        assertFails(CheckStringUtil.checkModifyPassword(2, ""), "请再次输入密码");
        assertFails(CheckStringUtil.checkModifyPassword(2, "abc"), "密码不能少于6位");
        assertPasses(CheckStringUtil.checkModifyPassword(2, "abcdefgh"));
    }

    @Test
    public void checkReceivingAddress() {
        assertFails(CheckStringUtil.checkReceivingAddress(1, ""), "请输入收货人姓名");
        assertPasses(CheckStringUtil.checkReceivingAddress(1, "张三"));
        assertFails(CheckStringUtil.checkReceivingAddress(2, ""), "请输入联系电话");
        // Twelve digits fails, so the number must have exactly eleven digits, as in the business
        // form.
        assertFails(CheckStringUtil.checkReceivingAddress(2, "138001380001"), "请输入正确的联系电话");
        assertPasses(CheckStringUtil.checkReceivingAddress(2, "13800138000"));
        assertFails(CheckStringUtil.checkReceivingAddress(3, ""), "请选择地区");
        // Null input gives the same message as empty input, and any non-empty text, here a
        // coordinate pair, passes.
        assertFails(CheckStringUtil.checkReceivingAddress(4, null), "请输入详细地址");
        assertPasses(CheckStringUtil.checkReceivingAddress(4, "113.3,23.1"));
    }

    @Test
    public void checkModifyCode() {
        assertFails(CheckUtil.checkModify(RuntimeEnvironment.getApplication(), 1, ""), "验证码不能为空");
        // Three digits fails and four passes, so a code needs at least four characters.
        assertFails(CheckUtil.checkModify(RuntimeEnvironment.getApplication(), 1, "123"), "验证码不能小于四位");
        assertPasses(CheckUtil.checkModify(RuntimeEnvironment.getApplication(), 1, "1234"));
    }
}

/*
 * Runs each wallet form's input checks in turn: a user is logged in, the screen is built, and its
 * submit control is tapped again with one more field fixed each time. The toast read after each
 * tap shows which check stopped the submit, so the order of the asserts mirrors the order in which
 * each screen tests its inputs. Where a check fails, tests also assert that no screen was started
 * or that server holds no new record.
 */
package com.willy.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.willy.app.R;
import com.willy.app.entity.MessageEvent;
import com.willy.app.ui.activity.BankCardActivity;
import com.willy.app.ui.activity.ForwardActivity;
import com.willy.app.ui.activity.NewRechargeActivity;
import com.willy.app.ui.cashwithdrawalactivity.CashWithdrawalActivity;
import com.willy.app.ui.newactivity.BalanceDetailsActivity;
import com.willy.app.util.EventBusUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The input checks, grouped by form. */
public class WalletChecksTest extends WalletTestBase {

    @Test
    public void withdrawalChecksInTheCodesOrder() {
        // User 2 has 126.4, passed as both money and cashMoney. The first tap fails on the wechat
        // binding before the amount is looked at.
        login(2);
        Intent intent = new Intent().putExtra("money", 126.4).putExtra("cashMoney", 126.4).putExtra("ids", "C2001,C2002,");
        Activity a = Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();
        settle();
        click(a, R.id.tv_forward_forward);
        assertEquals("请先绑定提现微信 !", toast());

        // Event 1123073 with an auth string is what binds wechat (job03 sees wechatIsBind become
        // 1), so from here on the amount checks are reached.
        EventBusUtil.post(new MessageEvent<>(1123073, "wx-auth-2002"));
        settle();
        type(a, R.id.et_putforward_money, "");
        click(a, R.id.tv_forward_forward);
        assertEquals("请输入提现金额 !", toast());
        // 50 is under the 100 minimum and 200 is over the 126.4 available. 120 passes both, so the
        // next failure is the missing withdrawal method.
        type(a, R.id.et_putforward_money, "50");
        click(a, R.id.tv_forward_forward);
        assertEquals("每次提现金额最少不能小于100元 !", toast());
        type(a, R.id.et_putforward_money, "200");
        click(a, R.id.tv_forward_forward);
        assertEquals("可提现余额不足 !", toast());
        type(a, R.id.et_putforward_money, "120");
        click(a, R.id.tv_forward_forward);
        assertEquals("请选择提现方式 !", toast());

        click(a, R.id.ll_forward_wechat);
        click(a, R.id.tv_forward_forward);
        // Tapping sure with the password field empty does not submit. A second dialog opens
        // instead, different from the password one, and its text asks for the pay password.
        Dialog passwords = ShadowDialog.getLatestDialog();
        passwords.findViewById(R.id.tv_input_dialog_sure).performClick();
        settle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip != passwords && tipText(tip).contains("请输入支付密码！"));
    }

    @Test
    public void withdrawalNeedsAnOrderPicked() {
        login(4);
        Activity a = Robolectric.buildActivity(CashWithdrawalActivity.class).setup().get();
        settle();
        click(a, R.id.cashYesTv);
        assertEquals("请选择提现订单", toast());
        // No screen may be started while nothing is picked.
        assertNull(next(a));
    }

    /** The reload after a withdrawal (ForwardActivity's event) drops the old pick and its total. */
    @Test
    public void reloadAfterAWithdrawalDropsTheOldTotal() {
        login(4);
        Activity a = Robolectric.buildActivity(CashWithdrawalActivity.class).setup().get();
        settle();
        // checkLy picks every order (980.0 for user 4 in job02). The 1450777 event then reloads
        // the list, and the dropped pick brings back the nothing-picked toast.
        click(a, R.id.checkLy);
        EventBusUtil.post(new MessageEvent<>(1450777));
        settle();
        click(a, R.id.cashYesTv);
        assertEquals("请选择提现订单", toast());
        assertNull(next(a));
    }

    @Test
    public void rechargeAmountAndPayMethod() {
        login(2);
        Activity a = Robolectric.buildActivity(NewRechargeActivity.class).setup().get();
        settle();
        click(a, R.id.tv_recharge_new_recharge);
        assertEquals("请选择或输入充值金额 !", toast());
        // Row 0 supplies an amount, which moves the failure on to the pay method and then to the
        // wechat client check.
        row((RecyclerView) a.findViewById(R.id.rv_recharge_new_list), 0).performClick();
        click(a, R.id.tv_recharge_new_recharge);
        assertEquals("请选择支付方式 !", toast());
        click(a, R.id.rl_recharge_new_wechat);
        click(a, R.id.tv_recharge_new_recharge);
        assertEquals("您还未安装微信客户端！", toast());
    }

    @Test
    public void bankCardNameThenNumber() {
        login(1);
        Activity a = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        click(a, R.id.tv_bankcard_bind);
        assertEquals("请输入持卡人姓名", toast());
        type(a, R.id.et_bankcard_name, "小明");
        click(a, R.id.tv_bankcard_bind);
        assertEquals("请输入银行卡号", toast());
        // Both failures stop before any card is written for user 1.
        assertEquals(0, server.where("bankCards", "userid", 1).size());
    }

    @Test
    public void withdrawalDayRuleForUserType1() {
        login(4);
        Activity a = Robolectric.buildActivity(BalanceDetailsActivity.class).setup().get();
        settle();
        click(a, R.id.toBalance);
        // Calendar.DATE is the day of the month, so for user 4 the outcome depends on the run
        // date. Days 1 to 5 show no toast and any other day shows the day-range toast; either way
        // the withdrawal screen still opens.
        int day = Calendar.getInstance().get(Calendar.DATE);
        if (day > 0 && day < 6) {
            assertNull(toast());
        } else {
            assertEquals("请在每月1-5号之间进行提现操作", toast());
        }
        assertEquals(CashWithdrawalActivity.class.getName(), next(a).getComponent().getClassName());

        // Toasts are cleared so the one read for user 2 cannot be user 4's leftover; user 2 gets
        // no day-range toast on any date.
        ShadowToast.reset();
        login(2);
        Activity other = Robolectric.buildActivity(BalanceDetailsActivity.class).setup().get();
        settle();
        click(other, R.id.toBalance);
        assertNull(toast());
        assertEquals(CashWithdrawalActivity.class.getName(), next(other).getComponent().getClassName());
    }

    /** Every text a dialog shows, joined. */
    private static String tipText(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Walks the view tree depth first, so a view's own text comes before its children's, and each
     * text is followed by a newline. EditText and Button are TextView subclasses, so typed text
     * and button labels are collected too.
     */
    private static void collect(android.view.View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

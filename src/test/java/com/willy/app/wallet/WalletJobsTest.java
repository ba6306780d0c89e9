package com.willy.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.willy.app.R;
import com.willy.app.entity.ForwardRecord;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.Seller;
import com.willy.app.ui.activity.BalanceActivity;
import com.willy.app.ui.activity.BankCardActivity;
import com.willy.app.ui.activity.BudgetActivity;
import com.willy.app.ui.activity.BudgetActivity2;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.ui.activity.CouponRechargeActivity;
import com.willy.app.ui.activity.ForwardActivity;
import com.willy.app.ui.activity.ModifyWordToPayActivity;
import com.willy.app.ui.activity.MyCouponActivity;
import com.willy.app.ui.activity.NewRechargeActivity;
import com.willy.app.ui.activity.QrCodeActivity;
import com.willy.app.ui.activity.RechargeActivity;
import com.willy.app.ui.activity.RechargeRecordActivity;
import com.willy.app.ui.activity.ScheduleActivity;
import com.willy.app.ui.activity.SearchGoodsTypeIdActivity;
import com.willy.app.ui.activity.SetResultActivity2;
import com.willy.app.ui.activity.SpecialDetailActivity;
import com.willy.app.ui.activity.TransferActivity;
import com.willy.app.ui.activity.TransferDetailActivity;
import com.willy.app.ui.activity.Vip1Activity;
import com.willy.app.ui.activity.VipFristActivity;
import com.willy.app.ui.activity.VipThridActivity;
import com.willy.app.ui.activity.VipUpdateActivity;
import com.willy.app.ui.activity.VoucherCenterActivity;
import com.willy.app.ui.activity.VoucherDetailsActivity;
import com.willy.app.ui.activity.WelFareActivity;
import com.willy.app.ui.activity.WithdrawalsRecordActivity;
import com.willy.app.ui.cashwithdrawalactivity.CashWithdrawalActivity;
import com.willy.app.ui.newactivity.BalanceDetailsActivity;
import com.willy.app.util.EventBusUtil;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The jobs, in order, each from the screen that opens it, against the stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WalletJobsTest extends WalletTestBase {

    /** The list of the pager's page at this index. */
    private static RecyclerView page(Activity a, int index) {
        // Lays the screen out before the page change so the pager has its views, and again after
        // settling so the chosen page exists. The child at index is assumed to be that page.
        layout(a);
        ViewPager pager = a.findViewById(R.id.goodsViewpager);
        pager.setCurrentItem(index);
        settle();
        layout(a);
        return (RecyclerView) pager.getChildAt(index).findViewById(R.id.goodsRefreshLayout);
    }

    @Test
    public void job01BalanceLogAndIncomeExpense() {
        login(2);
        Activity a = Robolectric.buildActivity(BalanceDetailsActivity.class).setup().get();
        settle();
        // The three figures agree: 326.4 minus 200.0 is the 126.4 shown as withdrawable.
        assertEquals("￥126.4", text(a, R.id.mTvPutForward));
        assertEquals("326.4", text(a, R.id.getMoney));
        assertEquals("200.0", text(a, R.id.comeMoney));
        assertEquals(4, count((RecyclerView) a.findViewById(R.id.balanceRecyclerView)));

        click(a, R.id.getMoneyLy);
        assertEquals(BudgetActivity2.class.getName(), next(a).getComponent().getClassName());
        // The budget screen is built here and its first page read: 3 rows, and asked must report
        // the queryCommissionPostal path.
        Activity budget = Robolectric.buildActivity(BudgetActivity2.class).setup().get();
        settle();
        assertEquals(3, count(page(budget, 0)));
        assertTrue(asked("/app/consumer/queryCommissionPostal"));

        click(a, R.id.toBalance);
        // User 2 reaches the withdrawal screen directly; the day rule is covered in
        // WalletChecksTest.
        assertEquals(CashWithdrawalActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void job02PickCommissionsAndRecords() {
        login(4);
        Activity a = Robolectric.buildActivity(CashWithdrawalActivity.class).setup().get();
        settle();
        // checkLy picks every order at once, and the three commissions total 980.0.
        click(a, R.id.checkLy);
        assertEquals("￥980.0", text(a, R.id.cashMoneyTv));
        click(a, R.id.cashYesTv);
        // The ForwardActivity Intent carries the total as a double and the picked ids, each
        // followed by a comma, the last one included.
        Intent forward = next(a);
        assertEquals(ForwardActivity.class.getName(), forward.getComponent().getClassName());
        assertEquals(980.0, forward.getDoubleExtra("money", 0), 0.001);
        assertEquals("C4001,C4002,C4003,", forward.getStringExtra("ids"));

        click(a, R.id.tv_activity_actionbar_right);
        assertEquals(WithdrawalsRecordActivity.class.getName(), next(a).getComponent().getClassName());
        Activity records = Robolectric.buildActivity(WithdrawalsRecordActivity.class).setup().get();
        settle();
        RecyclerView list = records.findViewById(R.id.rv_record_list);
        assertEquals(1, count(list));
        // Tapping the single record opens ScheduleActivity with the record as a Parcelable, and
        // its status is the credited one.
        row(list, 0).performClick();
        settle();
        Intent schedule = next(records);
        assertEquals(ScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("已到账", ((ForwardRecord) schedule.getParcelableExtra("record")).getStatusName());
    }

    @Test
    public void job03WithdrawToWechatAfterBindingIt() {
        // login returns the user's JSONObject, and the later asserts read it again after the
        // withdrawal, so that same object is what gets updated.
        JSONObject user = login(4);
        Activity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        settle();
        // The balance screen shows two decimals, ￥980.00, for the same 980.0 that job02 totals.
        assertEquals("￥980.00", text(balance, R.id.tv_balance_money));
        // ForwardActivity is built with the extras CashWithdrawalActivity sent in job02, so the
        // amount field is prefilled as 980.00.
        Intent intent = new Intent().putExtra("money", 980.0).putExtra("cashMoney", 980.0).putExtra("ids", "C4001,C4002,C4003,");
        Activity a = Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();
        settle();
        assertEquals("980.00", text(a, R.id.et_putforward_money));
        // The bind event sets wechatIsBind to 1 on the logged-in user.
        EventBusUtil.post(new MessageEvent<>(1123073, "wx-auth-4004"));
        settle();
        assertEquals(1, user.getIntValue("wechatIsBind"));

        click(a, R.id.ll_forward_wechat);
        click(a, R.id.tv_forward_forward);
        // The password dialog takes a six-digit password before sure is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.pet_input_dialog_password)).setText("445566");
        dialog.findViewById(R.id.tv_input_dialog_sure).performClick();
        settle();

        // A successful withdrawal opens ScheduleActivity with an in-progress record for the full
        // 980.0. It also sets commissionMoney to 0.00, brings withRecords for user 4 to 2, and
        // finishes both ForwardActivity and the BalanceActivity built above.
        Intent schedule = next(a);
        assertEquals(ScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        ForwardRecord record = schedule.getParcelableExtra("record");
        assertEquals("提现中", record.getStatusName());
        assertEquals(980.0, record.getAmount(), 0.001);
        assertEquals("0.00", user.getString("commissionMoney"));
        assertEquals(2, server.where("withRecords", "userId", 4).size());
        assertTrue(a.isFinishing());
        assertTrue(balance.isFinishing());
    }

    @Test
    public void job03bBackOutOfThePayPasswordCheckBeforeBinding() {
        // Without the bind event, tapping the wechat row first starts ModifyWordToPayActivity for
        // a result.
        login(4);
        Intent intent = new Intent().putExtra("money", 980.0).putExtra("cashMoney", 980.0).putExtra("ids", "C4001,C4002,C4003,");
        Activity a = Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();
        settle();
        click(a, R.id.ll_forward_wechat);
        Intent check = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ModifyWordToPayActivity.class.getName(), check.getComponent().getClassName());
        // A RESULT_CANCELED result must leave the withdrawal screen open.
        shadowOf(a).receiveResult(check, Activity.RESULT_CANCELED, null);
        assertFalse(a.isFinishing());
    }

    @Test
    public void job04BuyCoinsRecordsAndCardTopUp() {
        login(2);
        Activity a = Robolectric.buildActivity(NewRechargeActivity.class).setup().get();
        settle();
        RecyclerView list = a.findViewById(R.id.rv_recharge_new_list);
        assertEquals(3, count(list));
        // Row 1 of the three preset amounts shows as ¥ 500 in the amount label.
        row(list, 1).performClick();
        assertEquals("¥ 500", text(a, R.id.tv_recharge_new_amount));
        click(a, R.id.rl_recharge_new_alipay);
        click(a, R.id.tv_recharge_new_recharge);
        // Choosing alipay and tapping recharge must show up in asked as rechargeUserIntegral.
        // Event 1123669 then brings the success toast.
        assertTrue(asked("/app/consumer/rechargeUserIntegral"));
        EventBusUtil.post(new MessageEvent<>(1123669));
        assertEquals("充值成功！", toast());

        click(a, R.id.tv_activity_actionbar_right);
        Intent records = next(a);
        assertEquals(RechargeRecordActivity.class.getName(), records.getComponent().getClassName());
        // The record screen is built from the Intent the actionbar button produced, so it gets
        // those extras.
        Activity r = Robolectric.buildActivity(RechargeRecordActivity.class, records).setup().get();
        settle();
        assertEquals(1, count((RecyclerView) r.findViewById(R.id.rv_record_list)));

        Activity card = Robolectric.buildActivity(CouponRechargeActivity.class).setup().get();
        // A card number and password are typed into the top-up form, and success sets the coin
        // label to 1400.
        type(card, R.id.tv_couponrecharge_cardId, "8800100001");
        type(card, R.id.tv_couponrecharge_password, "246810");
        click(card, R.id.tv_couponrecharge_recharge);
        assertEquals("充值成功！", toast());
        assertEquals("我的潮币：1400", text(card, R.id.tv_couponrecharge_number));
    }

    @Test
    public void job05CoinDetail() {
        login(1);
        Activity a = Robolectric.buildActivity(VoucherDetailsActivity.class).setup().get();
        settle();
        // User 1 has 500 coins with 50 still pending and four detail rows; the expend row opens
        // BudgetActivity.
        assertEquals("500", text(a, R.id.tv_voucher_total));
        assertEquals("待到账潮币：50", text(a, R.id.tv_voucher_not_yet));
        assertEquals(4, count((RecyclerView) a.findViewById(R.id.rv_voucher_list)));
        click(a, R.id.ll_voucher_expend);
        assertEquals(BudgetActivity.class.getName(), next(a).getComponent().getClassName());

        Activity budget = Robolectric.buildActivity(BudgetActivity.class).setup().get();
        settle();
        // Both pager pages are read through page(): page 0 has 3 rows and page 1 has 1.
        assertEquals(3, count(page(budget, 0)));
        assertEquals(1, count(page(budget, 1)));
    }

    @Test
    public void job06MyQrCode() {
        login(1);
        Activity a = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        settle();
        // The QR code path shows up in asked as soon as the screen is created, with no tap needed.
        assertTrue(asked("/app/consumer/generateIntegralQrCode"));
        assertTrue(text(a, R.id.tv_hint).contains("扫一扫二维码"));
    }

    @Test
    public void job07TransferCoins() {
        JSONObject me = login(2);
        Activity a = Robolectric.buildActivity(TransferActivity.class).setup().get();
        settle();
        RecyclerView list = a.findViewById(R.id.rv_transfer_list);
        assertEquals(2, count(list));
        // Row 0 is the seller with userId 6, passed to TransferDetailActivity as a Parcelable.
        row(list, 0).performClick();
        Intent detail = next(a);
        assertEquals(TransferDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", ((Seller) detail.getParcelableExtra("seller")).getUserId());

        Activity d = Robolectric.buildActivity(TransferDetailActivity.class, detail).setup().get();
        settle();
        assertEquals("13800000006", text(d, R.id.tv_transfer_detail_phone));
        // Transferring 100 moves coins between the two users: user 2 ends at 1100 and user 6 at
        // 900, and SetResultActivity2 is opened.
        type(d, R.id.et_transfer_detail_number, "100");
        click(d, R.id.tv_transfer_detail_sure);
        assertEquals(SetResultActivity2.class.getName(), next(d).getComponent().getClassName());
        assertEquals(1100, me.getIntValue("integral"));
        assertEquals(900, server.find("users", "id", 6).getIntValue("integral"));
        // This screen is built with no Intent, so its success title does not come from extras.
        Activity result = Robolectric.buildActivity(SetResultActivity2.class).setup().get();
        assertEquals("转潮币成功", text(result, R.id.firsttitle));
    }

    @Test
    public void job08ClaimAndUseCoupons() {
        login(1);
        Activity a = Robolectric.buildActivity(VoucherCenterActivity.class).setup().get();
        settle();
        RecyclerView list = a.findViewById(R.id.vocherList);
        assertEquals(4, count(list));
        // Before claiming, row 0 shows only the claim button; after claiming, the use button shows
        // instead.
        assertTrue(row(list, 0).findViewById(R.id.getNow).isShown());
        assertFalse(row(list, 0).findViewById(R.id.doNow).isShown());
        // Scopes 1 to 4 in order; scope 4's row has its own layout, whose use button is dowNow.
        int[] use = {R.id.doNow, R.id.doNow, R.id.doNow, R.id.dowNow};
        // These are the screens each scope's use button opens, index-aligned with use.
        Class<?>[] screens = {WelFareActivity.class, SearchGoodsTypeIdActivity.class,
                SpecialDetailActivity.class, CommodityDetailActivity.class};
        for (int i = 0; i < 4; i++) {
            // Rows are looked up again after settle rather than held, since claiming changes which
            // button each row shows.
            row(list, i).findViewById(R.id.getNow).performClick();
            settle();
            assertFalse(row(list, i).findViewById(R.id.getNow).isShown());
            assertTrue(row(list, i).findViewById(use[i]).isShown());
            row(list, i).findViewById(use[i]).performClick();
            assertEquals(screens[i].getName(), next(a).getComponent().getClassName());
        }
        // Claiming coupon 1 once leaves a single userCoupons row for it.
        assertEquals(1, server.where("userCoupons", "couponId", 1).size());

        click(a, R.id.tv_right);
        assertEquals(MyCouponActivity.class.getName(), next(a).getComponent().getClassName());
        Activity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        settle();
        RecyclerView coupons = mine.findViewById(R.id.rv_my_coupon_list);
        assertEquals(4, count(coupons));
        // The expired tab filters the same list down to 2 of the 4.
        click(mine, R.id.tv_my_coupon_expired);
        assertEquals(2, count(coupons));
    }

    @Test
    public void job09BankCardAddAndModify() {
        login(1);
        // type true opens the form for adding, while type false with a bankId opens an existing
        // card for editing.
        Activity add = Robolectric.buildActivity(BankCardActivity.class, new Intent().putExtra("type", true)).setup().get();
        type(add, R.id.et_bankcard_name, "小明");
        type(add, R.id.et_bankcard_bankCard, "6222000011112222");
        click(add, R.id.tv_bankcard_bind);
        // Binding ends with RESULT_OK and one stored card for user 1.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(1, server.where("bankCards", "userid", 1).size());

        login(2);
        Intent intent = new Intent().putExtra("type", false).putExtra("bankId", "1");
        Activity modify = Robolectric.buildActivity(BankCardActivity.class, intent).setup().get();
        settle();
        assertEquals("王老板", text(modify, R.id.et_bankcard_name));
        type(modify, R.id.et_bankcard_bankCard, "6222999988887777");
        click(modify, R.id.tv_bankcard_bind);
        // Spaces are stripped from the stored number before comparing, so the check holds whether
        // or not it was saved with gaps.
        assertEquals("6222999988887777", server.find("bankCards", "bankId", "1").getString("accountcard").replace(" ", ""));
    }

    @Test
    public void job10VipUpgradeAndItsPayment() {
        login(1);
        Activity first = Robolectric.buildActivity(VipFristActivity.class).setup().get();
        // The search action on the first VIP screen leads to the upgrade screen, which shows one
        // share.
        click(first, R.id.iv_activity_search_action);
        assertEquals(VipUpdateActivity.class.getName(), next(first).getComponent().getClassName());
        Activity update = Robolectric.buildActivity(VipUpdateActivity.class).setup().get();
        settle();
        assertEquals("已分享1人", text(update, R.id.tv_vip_update_share));
        click(update, R.id.tv_vip_update_upgrade);
        assertEquals(VipThridActivity.class.getName(), next(update).getComponent().getClassName());

        Activity thrid = Robolectric.buildActivity(VipThridActivity.class).setup().get();
        click(thrid, R.id.vip_price_three);
        Intent pay = next(thrid);
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        // Choosing the third price creates an upgrade row for user 1, and its upgradeNo and the
        // price 268.00 reach RechargeActivity as data and money.
        JSONObject upgrade = server.where("upgrades", "userId", 1).get(0);
        assertEquals(upgrade.getString("upgradeNo"), pay.getStringExtra("data"));
        assertEquals("268.00", pay.getStringExtra("money"));

        Activity recharge = Robolectric.buildActivity(RechargeActivity.class, pay).setup().get();
        settle();
        // Paying with alipay must show up in asked as upgradePayMent.
        click(recharge, R.id.ll_recharge_alipay);
        click(recharge, R.id.tv_recharge_recharge);
        assertTrue(asked("/app/small/upgrade/upgradePayMent"));

        // The record button's Intent is not checked; Vip1Activity is built directly and lists the
        // one upgrade.
        click(update, R.id.tv_vip_update_record);
        Activity records = Robolectric.buildActivity(Vip1Activity.class).setup().get();
        settle();
        assertEquals(1, count((RecyclerView) records.findViewById(R.id.rv_vip_record_list)));
    }
}

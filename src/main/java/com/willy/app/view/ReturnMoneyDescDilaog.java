/*
 * A dialog that builds a refund explanation from two coin counts and closes on its OK button. The
 * constructor parses both strings as integers and passes them to getDesc, which picks one of two
 * sentences depending on whether the held coins cover the given ones. A string that is not an
 * integer makes the constructor throw NumberFormatException.
 */
package com.willy.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.willy.app.R;

/**
 * 退款说明弹窗：订单赠送的潮币退款时要扣回，账户潮币不够的部分按10潮币抵1元从退款金额里扣。
 */
public class ReturnMoneyDescDilaog extends Dialog {
    /*** 多少潮币折合1元*/
    static final int COINS_PER_YUAN = 10;

    /**
     * @param giveCoins 订单赠送、退款要扣回的潮币
     * @param userCoins 用户当前的潮币
     */
    public ReturnMoneyDescDilaog(Context context, String giveCoins, String userCoins) {
        super(context, R.style.ViewsDialog);
        setContentView(R.layout.dialog_return_money_desc);
        ((TextView) findViewById(R.id.tv_return_money_desc)).setText(getDesc(Integer.parseInt(giveCoins), Integer.parseInt(userCoins)));
        findViewById(R.id.tv_return_money_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * For example 150 given and 100 held: 50 short, so 5.00 yuan comes off the refund.
     */
    static String getDesc(int giveCoins, int userCoins) {
        String desc = "该订单赠送的" + giveCoins + "潮币在退款时需要扣回，您当前账户有" + userCoins + "潮币。";
        // Equal counts fall to the else branch, so nothing is taken from the refund when the coins
        // held exactly cover the coins given.
        if (giveCoins > userCoins) {
            int lack = giveCoins - userCoins;
            desc += "\n不足的" + lack + "潮币将按" + COINS_PER_YUAN + "潮币抵1元从退款金额中扣除，共扣除"
                    + String.format("%.2f", lack / (double) COINS_PER_YUAN) + "元。";
        } else {
            desc += "\n将直接从账户潮币中扣回，退款金额不受影响。";
        }
        return desc;
    }
}

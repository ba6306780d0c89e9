/*
 * Builds the custom dialogs on a bare Robolectric activity, with a plain Application so the app's
 * own application class does not start. It checks their texts and appends the name of each
 * listener method a button reaches to a shared list, whose order is then asserted. The refund
 * description of ReturnMoneyDescDilaog is checked directly through its static getDesc, without
 * showing a dialog.
 */
package com.willy.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.willy.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The dialogs' texts and which callback each button reaches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {
    private Activity activity;
    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void warningDialogTypeTextsAndButtons() {
        // With type 12 the left button reads 删除; the listener is set after show and still receives
        // both clicks.
        WarningDialog dialog = new WarningDialog(activity, 12);
        dialog.show();
        dialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                clicks.add("left");
            }

            @Override
            public void onRightClick() {
                clicks.add("right");
            }
        });
        assertEquals("删除", text(dialog.findViewById(R.id.tv_warning_left)));
        dialog.findViewById(R.id.tv_warning_left).performClick();
        dialog.findViewById(R.id.tv_warning_right).performClick();
        assertEquals("[left, right]", clicks.toString());
    }

    @Test
    public void warningDialogGivenTexts() {
        WarningDialog unbind = new WarningDialog(activity, 9);
        // The first text becomes the title and the third the left button.
        unbind.setDialogText("解绑微信", "解绑后将无法提现到微信", "确认解绑", "取消");
        unbind.show();
        assertEquals("解绑微信", text(unbind.findViewById(R.id.tv_warning_title)));
        assertEquals("确认解绑", text(unbind.findViewById(R.id.tv_warning_left)));
        // The three-argument constructor shows its string, here an order number, in the content
        // view.
        WarningDialog orderNo = new WarningDialog(activity, 25, "SN2019001");
        orderNo.show();
        assertEquals("SN2019001", text(orderNo.findViewById(R.id.tv_warning_content)));
    }

    @Test
    public void inputPasswordDialogButtons() {
        InputPasswordDialog dialog = new InputPasswordDialog(activity, "250.00");
        dialog.setOnClickViewListener(new InputPasswordDialog.OnClickViewListener() {
            @Override
            public void onForgetClick() {
                clicks.add("forget");
            }

            @Override
            public void onLeftClick() {
                clicks.add("left");
            }

            @Override
            public void onRightClick() {
                clicks.add("right");
            }
        });
        dialog.show();
        assertTrue(dialog.getCreateView().findViewById(R.id.pet_input_dialog_password) instanceof PasswordEditText);
        // The amount passed to the constructor is shown with a ¥ prefix.
        assertEquals("¥250.00", text(dialog.findViewById(R.id.tv_input_dialog_money)));
        dialog.findViewById(R.id.tv_input_dialog_sure).performClick();
        dialog.findViewById(R.id.tv_input_dialog_forget).performClick();
        dialog.findViewById(R.id.tv_input_dialog_cancel).performClick();
        // Sure reaches onRightClick and cancel reaches onLeftClick, so the clicks in the order
        // sure, forget, cancel record right, forget, left.
        assertEquals("[right, forget, left]", clicks.toString());
    }

    @Test
    public void returnMoneyDescChargesMissingCoinsTenToOneYuan() {
        // With 150 coins needed and 100 held, 50 are missing and charged at ten coins to a yuan:
        // 50 / 10 = 5.00 yuan.
        assertTrue(ReturnMoneyDescDilaog.getDesc(150, 100).contains("不足的50潮币"));
        assertTrue(ReturnMoneyDescDilaog.getDesc(150, 100).contains("共扣除5.00元"));
        // When the coins held (100) cover the 50 needed, the text says the refund amount is not
        // affected.
        assertTrue(ReturnMoneyDescDilaog.getDesc(50, 100).contains("退款金额不受影响"));
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}

/*
 * Drives the pay password box, the bank card box and the pay keyboard directly, with a plain
 * Activity from setUp as their context. Each test feeds in text or key clicks and then reads the
 * widget's Editable, its spans or its child views. What is checked is which characters each widget
 * admits, not any screen that hosts it.
 */
package com.willy.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.willy.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Pay password box, bank card box and the pay keyboard: what they let into their text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputViewsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void passwordKeepsSixDigitsAndWatcherSeesCompletion() {
        PasswordEditText password = new PasswordEditText(activity);
        final List<String> seen = new ArrayList<>();
        password.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { seen.add(s.toString()); }
            @Override public void afterTextChanged(Editable s) { }
        });
        // Characters are appended one at a time so that each append goes through the box's
        // filtering: 'a' is dropped and the digits after the sixth are refused, which leaves
        // 123456.
        for (char c : "12a3456789".toCharArray()) {
            password.getText().append(String.valueOf(c));
        }
        assertEquals("123456", password.getText().toString());
        assertTrue(seen.contains("123456"));
        // setText is filtered the same way: the x goes and 987 stays.
        password.setText("98x7");
        assertEquals("987", password.getText().toString());
    }

    @Test
    public void bankCardTextStaysRawWithAGapAfterEveryFourDigits() {
        BandCardEditText card = new BandCardEditText(activity);
        // Nineteen digits go in. The text itself gets no spaces, because the gaps are GapSpan
        // marks, so the string reads back unchanged. Four gaps are found, each ending at a
        // multiple of GROUP.
        card.setText("6222021234567890123");
        Editable text = card.getText();
        assertEquals("6222021234567890123", text.toString());
        BandCardEditText.GapSpan[] gaps = text.getSpans(0, text.length(), BandCardEditText.GapSpan.class);
        assertEquals(4, gaps.length);
        for (BandCardEditText.GapSpan gap : gaps) {
            assertEquals(0, text.getSpanEnd(gap) % BandCardEditText.GROUP);
        }
        // Cutting the text down to its first eight digits must leave a single gap span.
        text.delete(8, text.length());
        assertEquals(1, text.getSpans(0, text.length(), BandCardEditText.GapSpan.class).length);
    }

    @Test
    public void payKeyboardEditsTheAmount() {
        KeyboardViewPay keyboard = new KeyboardViewPay(activity);
        EditText money = new EditText(activity);
        keyboard.setEditText(money);
        // On an empty field, dot, dot, 5 gives 0.5: a leading zero is supplied and the second dot
        // is not added.
        press(keyboard, R.id.keyboard_pay_dot, R.id.keyboard_pay_dot, R.id.keyboard_pay_5);
        assertEquals("0.5", money.getText().toString());
        money.setText("");
        // Pressing 0, 1, 2, dot, 5, 6, 7 gives 12.56: the leading 0 does not stay and the third
        // decimal digit is refused.
        press(keyboard, R.id.keyboard_pay_0, R.id.keyboard_pay_1, R.id.keyboard_pay_2, R.id.keyboard_pay_dot,
                R.id.keyboard_pay_5, R.id.keyboard_pay_6, R.id.keyboard_pay_7);
        assertEquals("12.56", money.getText().toString());
        // Each delete takes one character off the end: 12.56 becomes 12.5, then 12.
        press(keyboard, R.id.keyboard_pay_delete, R.id.keyboard_pay_delete);
        assertEquals("12.", money.getText().toString());
    }

    @Test
    public void payKeyboardSureAndDot() {
        KeyboardViewPay keyboard = new KeyboardViewPay(activity);
        final int[] sure = {0};
        keyboard.setMOnSureClickListener(new KeyboardViewPay.OnSureClickListener() {
            @Override
            public void onSureListener() {
                sure[0]++;
            }
        });
        View sureKey = keyboard.findViewById(R.id.keyboard_pay_sure);
        // The sure key is re-enabled before the click, and the listener must then fire exactly
        // once. The count is kept in a one-slot array so the anonymous class can write to it.
        keyboard.setSureButtonEnabled(false);
        assertFalse(sureKey.isEnabled());
        keyboard.setSureButtonEnabled(true);
        sureKey.performClick();
        assertEquals(1, sure[0]);
        // The dot key becomes INVISIBLE, not GONE, so it hides but keeps its layout space.
        keyboard.setDotVisible(false);
        assertEquals(View.INVISIBLE, keyboard.findViewById(R.id.keyboard_pay_dot).getVisibility());
    }

    private static void press(View keyboard, int... keys) {
        for (int key : keys) {
            keyboard.findViewById(key).performClick();
        }
    }
}

/*
 * An on-screen number pad that edits an external EditText in place rather than holding text of its
 * own. Each key click goes to onClick. The sure key only forwards to the listener, while the
 * digit, dot and delete keys read the field's current text, change it through its Editable and
 * then move the cursor to the end. Nothing happens to any text until setEditText has been called.
 */
package com.willy.app.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.willy.app.R;

/**
 * 买单用的数字键盘：数字、小数点、删除和“确定”。按键直接编辑 setEditText 给的输入框（金额，最多两位小数），
 * 点“确定”回调 OnSureClickListener。
 */
public class KeyboardViewPay extends LinearLayout implements View.OnClickListener {
    /**
     * The array order matches the key values: the index of an id in this array is the digit it
     * types, which onClick relies on.
     */
    private static final int[] DIGIT_KEYS = {R.id.keyboard_pay_0, R.id.keyboard_pay_1, R.id.keyboard_pay_2,
            R.id.keyboard_pay_3, R.id.keyboard_pay_4, R.id.keyboard_pay_5, R.id.keyboard_pay_6,
            R.id.keyboard_pay_7, R.id.keyboard_pay_8, R.id.keyboard_pay_9};
    /*** 小数位数上限*/
    private static final int DECIMALS = 2;

    private EditText mEditText;
    private OnSureClickListener mOnSureClickListener;
    private final View mDotKey;
    private final View mSureKey;

    public KeyboardViewPay(Context context) {
        this(context, null);
    }

    public KeyboardViewPay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_keyboard_pay, this, true);
        for (int id : DIGIT_KEYS) {
            findViewById(id).setOnClickListener(this);
        }
        mDotKey = findViewById(R.id.keyboard_pay_dot);
        mDotKey.setOnClickListener(this);
        findViewById(R.id.keyboard_pay_delete).setOnClickListener(this);
        mSureKey = findViewById(R.id.keyboard_pay_sure);
        mSureKey.setOnClickListener(this);
    }

    /**
     * 键盘要编辑的输入框
     */
    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    public void setMOnSureClickListener(OnSureClickListener onSureClickListener) {
        mOnSureClickListener = onSureClickListener;
    }

    /**
     * The "确定" key takes clicks only while enabled (the screen enables it once an amount is typed).
     */
    public void setSureButtonEnabled(boolean enabled) {
        mSureKey.setEnabled(enabled);
    }

    /**
     * Shows or hides the "." key; hidden (coin payment), only whole numbers can be typed.
     */
    public void setDotVisible(boolean visible) {
        mDotKey.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.keyboard_pay_sure) {
            if (mOnSureClickListener != null) {
                mOnSureClickListener.onSureListener();
            }
            // Returns before the field check, so the sure key still reports even when no field is
            // attached.
            return;
        }
        if (mEditText == null) {
            return;
        }
        Editable text = mEditText.getText();
        String current = text.toString();
        if (id == R.id.keyboard_pay_delete) {
            if (current.length() > 0) {
                // Removes the last character, which may be the dot, so deleting from "0." leaves
                // "0".
                text.delete(current.length() - 1, current.length());
            }
        } else if (id == R.id.keyboard_pay_dot) {
            // One dot at most; a dot typed first becomes "0.".
            if (current.isEmpty()) {
                text.append("0.");
            } else if (!current.contains(".")) {
                text.append(".");
            }
        } else {
            for (int digit = 0; digit < DIGIT_KEYS.length; digit++) {
                if (DIGIT_KEYS[digit] == id) {
                    appendDigit(text, current, digit);
                    break;
                }
            }
        }
        // Keeps the caret at the end after every key, since every edit here appends or trims at
        // the end.
        mEditText.setSelection(mEditText.getText().length());
    }

    /**
     * Appends a digit to the amount: a lone leading "0" is replaced, and no more than two digits
     * follow the dot.
     */
    private void appendDigit(Editable text, String current, int digit) {
        int dot = current.indexOf('.');
        // Counts the digits after the dot: for "12.34" the dot is at 2 and 5 - 2 - 1 = 2, which
        // already reaches the limit, so the digit is dropped.
        if (dot >= 0 && current.length() - dot - 1 >= DECIMALS) {
            return;
        }
        // Only an exact "0" is replaced, so typing 5 after "0" gives "5", while "0." keeps its
        // zero and becomes "0.5".
        if (current.equals("0")) {
            text.replace(0, 1, String.valueOf(digit));
        } else {
            text.append(String.valueOf(digit));
        }
    }

    public interface OnSureClickListener {
        void onSureListener();
    }
}

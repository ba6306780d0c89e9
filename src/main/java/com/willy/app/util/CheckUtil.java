package com.willy.app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Checks of the pay-password screens, with the toast shown through the calling screen.
 */
public class CheckUtil {

    /** Length of the SMS verification code. */
    private static final int CODE_LENGTH = 4;

    /**
     * 1: the SMS verification code, which must be present and 4 characters long.
     */
    public static boolean checkModify(Context context, int type, String value) {
        if (type == 1) {
            if (value == null || value.isEmpty()) {
                Toast.makeText(context, "验证码不能为空", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (value.length() != CODE_LENGTH) {
                Toast.makeText(context, "验证码不能小于四位", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}

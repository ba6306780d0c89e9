package com.willy.app.ui.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard for an input box, and tells whether it is showing.
 */
public class KeyBordS {

    public static void openKeybord(EditText editText, Activity activity) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * The keyboard counts as showing when it covers more than a quarter of the window, i.e. the
     * visible part of the window is that much shorter than the window itself.
     */
    public static boolean isSoftInputShow(Activity activity) {
        View decorView = activity.getWindow().peekDecorView();
        if (decorView == null) {
            return false;
        }
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int windowHeight = decorView.getRootView().getHeight();
        return windowHeight - visible.bottom > windowHeight / 4;
    }
}

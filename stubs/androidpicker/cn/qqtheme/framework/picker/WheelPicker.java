/*
 * Stand-in for AndroidPicker's cn.qqtheme.framework.picker.WheelPicker (the base of the pickers),
 * written from this app's calls (not the library's source): a dialog at the bottom of the screen
 * with a cancel / title / submit row, a line under it, and the subclass's wheels (platform
 * NumberPickers). Submit closes the dialog and reports the selection through onSubmit().
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {

    protected final Activity activity;
    protected int textSize = 16;
    protected boolean cycleDisable = true;
    private Dialog dialog;
    private TextView titleView;
    private CharSequence titleText = "";
    private int titleTextSize = 13;
    private int cancelTextSize = 13;
    private int submitTextSize = 13;
    private int topPadding;
    private int topLineColor = 0xFFDDDDDD;
    private boolean canceledOnTouchOutside = true;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** The wheels between the top row and the bottom of the dialog. */
    protected abstract View makeCenterView();

    /** Reports the current selection to the listener. */
    protected abstract void onSubmit();

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** May be called while the picker is shown; the title then changes at once. */
    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    /** The platform wheel draws its own full-width dividers, so the ratio is not applied. */
    public void setDividerRatio(float ratio) {
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(0, topPadding, 0, 0);
        int rowHeight = dp(40);
        TextView cancel = makeButton("取消", cancelTextSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
        titleView = new TextView(activity);
        titleView.setText(titleText);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        top.addView(titleView, new LinearLayout.LayoutParams(0, rowHeight, 1));
        TextView submit = makeButton("确定", submitTextSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** A wheel showing the values, with the index selected. */
    protected NumberPicker makeWheel(String[] values, int index) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker only accepts a text size from API 29 on, so on older devices the text size
        // set here does not reach the wheels. This differs from AndroidPicker, whose own wheel
        // view draws its items at the set size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        setWheelValues(wheel, values, index);
        return wheel;
    }

    /** Replaces a wheel's values and selects the index. */
    protected void setWheelValues(NumberPicker wheel, String[] values, int index) {
        String[] shown = values.length == 0 ? new String[]{""} : values;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.max(0, Math.min(index, shown.length - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    private TextView makeButton(String text, int size) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#FF5000"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}

/*
 * Extends the library's classic pull-to-refresh header with a small grey line of text under its
 * existing content, hidden until the first refresh finishes. The refresh layout drives
 * onStateChanged, and when the state moves out of Refreshing the line gets the current time and
 * becomes visible. setPrimaryColors can recolor the line through the second primary color.
 */
package com.willy.app.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 列表页默认的下拉刷新头：经典刷新头的提示文字下面加一行“上次更新 MM-dd HH:mm”，每次刷新结束时更新。
 */
public class ClassicsHeaderDefault extends ClassicsHeader {

    private final TextView mLastUpdateText;
    private final DateFormat mLastUpdateFormat = new SimpleDateFormat("上次更新 MM-dd HH:mm", Locale.CHINA);

    public ClassicsHeaderDefault(Context context) {
        super(context);
        // Vertical orientation places the added line below the header's existing children rather
        // than beside them.
        setOrientation(VERTICAL);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextColor(Color.parseColor("#999999"));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLastUpdateText.setVisibility(GONE);
        addView(mLastUpdateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setPrimaryColors(int... colors) {
        super.setPrimaryColors(colors);
        // The second color, when one is given, is used for the time text; with only one color the
        // line keeps its grey.
        if (colors.length > 1) {
            mLastUpdateText.setTextColor(colors[1]);
        }
    }

    /**
     * The time is taken when a refresh ends (the state leaves Refreshing).
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        if (oldState == RefreshState.Refreshing && newState != RefreshState.Refreshing) {
            mLastUpdateText.setText(mLastUpdateFormat.format(new Date()));
            mLastUpdateText.setVisibility(VISIBLE);
        }
    }
}

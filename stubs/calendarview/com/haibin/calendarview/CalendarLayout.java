/*
 * Stand-in for CalendarView's com.haibin.calendarview.CalendarLayout, written from this app's
 * calls (not the library's source): the app only binds it from its layout, so it is a plain
 * vertical container.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}

/*
 * Stand-in for CalendarView's com.haibin.calendarview.CalendarView, written from this app's
 * calls (not the library's source): the app only binds it from its layout, so it is a plain
 * container view.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

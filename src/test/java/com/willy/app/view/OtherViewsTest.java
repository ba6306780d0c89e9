/*
 * Checks three custom views by driving them as a user would and recording what their listeners
 * report in one shared list. The letter bar gets touch events, the expandable text is expanded and
 * collapsed, and the tags are tapped after an explicit measure and layout. The list is an instance
 * field, and JUnit builds a new instance for each test, so every test starts with it empty.
 */
package com.willy.app.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

/** Letter bar, expandable text and tag layout: what they report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtherViewsTest {
    private Activity activity;
    private final List<String> reported = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void letterBarReportsEachNewLetterUnderTheFinger() {
        LetterListView letters = new LetterListView(activity);
        // The view gets a 40 by 280 frame by hand so the touch y values fall inside a known
        // height; it is never added to a window.
        letters.layout(0, 0, 40, 280);
        letters.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                reported.add(s);
            }
        });
        // Down at y 5 reports the first entry and the move to 25 reports A. The move to 28 stays
        // on A and reports nothing, the move to 275 reports Z, and the up adds nothing. So only a
        // change of letter is reported.
        touch(letters, MotionEvent.ACTION_DOWN, 5);
        touch(letters, MotionEvent.ACTION_MOVE, 25);
        touch(letters, MotionEvent.ACTION_MOVE, 28);
        touch(letters, MotionEvent.ACTION_MOVE, 275);
        touch(letters, MotionEvent.ACTION_UP, 275);
        assertEquals("[定位, A, Z]", reported.toString());
    }

    @Test
    public void expandableTextTogglesAndReports() {
        ExpandableTextView text = new ExpandableTextView(activity);
        text.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpanded) {
                reported.add(String.valueOf(isExpanded));
            }
        });
        // The true flag starts the text collapsed at COLLAPSED_LINES.
        text.setText("一段很长的评论", true);
        TextView content = text.findViewById(R.id.tv_expandable_text);
        assertEquals(ExpandableTextView.COLLAPSED_LINES, content.getMaxLines());
        text.expand();
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        // expand() reported true; this button click collapses the text again and reports false.
        text.findViewById(R.id.tv_expandable_button).performClick();
        assertEquals("[true, false]", reported.toString());
        text.setbuttonVis(false);
        assertEquals(View.GONE, text.findViewById(R.id.tv_expandable_button).getVisibility());
    }

    @Test
    public void tagLayoutWrapsAndReportsThePosition() {
        AutoTagLayout tags = new AutoTagLayout(activity);
        tags.setOnItemClickListener(new AutoTagLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                reported.add(String.valueOf(position));
            }
        });
        tags.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return 3; }
            @Override public Object getItem(int position) { return null; }
            @Override public long getItemId(int position) { return position; }
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                View tag = new View(parent.getContext());
                tag.setLayoutParams(new ViewGroup.LayoutParams(40, 20));
                return tag;
            }
        });
        // setAdapter adds one child per item at once, before any measure.
        assertEquals(3, tags.getChildCount());
        // The width is exactly 100 and the height is unbounded, so the layout picks its own
        // height. Each tag is 40 wide: two fit in a row (80), and the third would need 120, so it
        // wraps to the next row at left 0.
        tags.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tags.layout(0, 0, 100, tags.getMeasuredHeight());
        assertEquals(0, tags.getChildAt(1).getTop());
        assertEquals(true, tags.getChildAt(2).getTop() > 0);
        assertEquals(0, tags.getChildAt(2).getLeft());
        tags.getChildAt(2).performClick();
        assertEquals("[2]", reported.toString());
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 10, inside the 40-wide bar, and the event is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}

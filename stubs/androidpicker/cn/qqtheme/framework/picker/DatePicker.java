/*
 * Stand-in for AndroidPicker's cn.qqtheme.framework.picker.DatePicker (year-month-day mode),
 * written from this app's calls (not the library's source): year, month and day wheels kept
 * inside the range; months and days are two-digit strings ("01"); turning a wheel reports it to
 * the OnWheelListener, submit reports the date to the OnYearMonthDayPickListener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month and day are shown on platform NumberPicker wheels here, where AndroidPicker draws
 * its own WheelView. Settings of the library's wheels, such as line, cycle or text style,
 * therefore have no counterpart in this stub.
 */
public class DatePicker extends WheelPicker {

    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2020, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private boolean useWeight = true;
    private boolean resetWhileWheel = true;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /** Whether turning the year (month) wheel moves month and day (day) back to the first one. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public String getSelectedYear() {
        clampSelection();
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        clampSelection();
        return fillZero(selectedMonth);
    }

    public String getSelectedDay() {
        clampSelection();
        return fillZero(selectedDay);
    }

    @Override
    protected View makeCenterView() {
        clampSelection();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        NumberPicker yearWheel = makeWheel(values(startYear, endYear, false), selectedYear - startYear);
        monthWheel = makeWheel(values(firstMonth(), lastMonth(), true), selectedMonth - firstMonth());
        dayWheel = makeWheel(values(firstDay(), lastDay(), true), selectedDay - firstDay());
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = startYear + newVal;
                if (resetWhileWheel) {
                    selectedMonth = firstMonth();
                    selectedDay = firstDay();
                }
                clampSelection();
                refreshMonthAndDay();
                if (onWheelListener != null) {
                    onWheelListener.onYearWheeled(newVal, String.valueOf(selectedYear));
                }
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = firstMonth() + newVal;
                if (resetWhileWheel) {
                    selectedDay = firstDay();
                }
                clampSelection();
                setWheelValues(dayWheel, values(firstDay(), lastDay(), true), selectedDay - firstDay());
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(newVal, fillZero(selectedMonth));
                }
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedDay = firstDay() + newVal;
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(newVal, fillZero(selectedDay));
                }
            }
        });
        addWheel(layout, yearWheel, yearLabel);
        addWheel(layout, monthWheel, monthLabel);
        addWheel(layout, dayWheel, dayLabel);
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    private void addWheel(LinearLayout layout, NumberPicker wheel, String label) {
        LinearLayout.LayoutParams params = useWeight
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(wheel, params);
        if (label != null && label.length() > 0) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            labelView.setTextColor(Color.BLACK);
            labelView.setTextSize(textSize);
            layout.addView(labelView);
        }
    }

    private void refreshMonthAndDay() {
        setWheelValues(monthWheel, values(firstMonth(), lastMonth(), true), selectedMonth - firstMonth());
        setWheelValues(dayWheel, values(firstDay(), lastDay(), true), selectedDay - firstDay());
    }

    /** Keeps the selected date inside the range; an unset selection becomes the range start. */
    private void clampSelection() {
        selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
        selectedMonth = Math.max(firstMonth(), Math.min(lastMonth(), selectedMonth));
        selectedDay = Math.max(firstDay(), Math.min(lastDay(), selectedDay));
    }

    private int firstMonth() {
        return selectedYear == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return selectedYear == endYear ? endMonth : 12;
    }

    private int firstDay() {
        return selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
    }

    private int lastDay() {
        if (selectedYear == endYear && selectedMonth == endMonth) {
            return endDay;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static String[] values(int from, int to, boolean twoDigits) {
        String[] values = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = twoDigits ? fillZero(from + i) : String.valueOf(from + i);
        }
        return values;
    }

    private static String fillZero(int number) {
        return String.format(Locale.US, "%02d", number);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}

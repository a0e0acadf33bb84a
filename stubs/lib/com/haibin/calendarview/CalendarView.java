/*
 * Stand-in for CalendarView (com.haibin.calendarview, 3.x API with OnDateSelectedListener): a month
 * grid (weeks from Sunday, today in red, the selected day marked). Tapping a day selects it and
 * reports it with isClick true; a horizontal swipe, scrollToNext() / scrollToPre() show another month,
 * report onMonthChange(year, month) and select its first day (today in the current month) with isClick
 * false; scrollToCalendar(year, month, day) / scrollToCurrent() select a day with isClick false.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int TODAY_COLOR = 0xFFE53935;
    private static final int SELECTED_COLOR = 0xFF4CAF50;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int showYear;
    private int showMonth;
    private Calendar selected;
    private final LinearLayout[] rows = new LinearLayout[6];
    private final TextView[] cells = new TextView[42];
    private OnDateSelectedListener dateSelectedListener;
    private OnMonthChangeListener monthChangeListener;
    private final GestureDetector swipe;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        selected = new Calendar(curYear, curMonth, curDay);

        int cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        LinearLayout header = new LinearLayout(context);
        for (String w : WEEK) {
            TextView text = cell(context, cellHeight);
            text.setText(w);
            text.setTextColor(Color.GRAY);
            header.addView(text);
        }
        addView(header);
        for (int r = 0; r < 6; r++) {
            rows[r] = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                final TextView text = cell(context, cellHeight);
                text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            select(new Calendar(showYear, showMonth, (Integer) v.getTag()), true);
                        }
                    }
                });
                cells[r * 7 + c] = text;
                rows[r].addView(text);
            }
            addView(rows[r]);
        }
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                if (Math.abs(dx) < getWidth() / 6f || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                if (dx < 0) {
                    scrollToNext();
                } else {
                    scrollToPre();
                }
                return true;
            }
        });
        fill();
    }

    private static TextView cell(Context context, int height) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setLayoutParams(new LayoutParams(0, height, 1f));
        return text;
    }

    /** Today's year. */
    public int getCurYear() {
        return curYear;
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return curMonth;
    }

    /** Today's day of the month. */
    public int getCurDay() {
        return curDay;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Shows the next month. */
    public void scrollToNext() {
        showMonth(showMonth == 12 ? showYear + 1 : showYear, showMonth == 12 ? 1 : showMonth + 1);
    }

    /** Shows the previous month. */
    public void scrollToPre() {
        showMonth(showMonth == 1 ? showYear - 1 : showYear, showMonth == 1 ? 12 : showMonth - 1);
    }

    /** Selects today. */
    public void scrollToCurrent() {
        scrollToCalendar(curYear, curMonth, curDay);
    }

    /** Shows the month of the day (month 1-12) and selects the day. */
    public void scrollToCalendar(int year, int month, int day) {
        // The date is not checked, unlike the library, which ignores a date that is not valid or
        // is out of its range; here any year, month or day is stored, shown and reported as given.
        if (year != showYear || month != showMonth) {
            showYear = year;
            showMonth = month;
            if (monthChangeListener != null) {
                monthChangeListener.onMonthChange(year, month);
            }
        }
        select(new Calendar(year, month, day), false);
    }

    private void showMonth(int year, int month) {
        showYear = year;
        showMonth = month;
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        boolean current = year == curYear && month == curMonth;
        select(new Calendar(year, month, current ? curDay : 1), false);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        fill();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(day, isClick);
        }
    }

    private void fill() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(showYear, showMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView text = cells[i];
            int day = i - offset + 1;
            boolean inMonth = day >= 1 && day <= days;
            // Days outside the shown month stay blank, disabled and untappable, unlike the
            // library, whose default month grid also draws the neighbouring months' days.
            text.setTag(inMonth ? day : null);
            text.setText(inMonth ? String.valueOf(day) : "");
            text.setContentDescription(inMonth ? showYear + "年" + showMonth + "月" + day + "日" : null);
            text.setClickable(inMonth);
            text.setEnabled(inMonth);
            boolean isSelected = inMonth && selected.getYear() == showYear && selected.getMonth() == showMonth
                    && selected.getDay() == day;
            boolean isToday = inMonth && curYear == showYear && curMonth == showMonth && curDay == day;
            if (isSelected) {
                GradientDrawable mark = new GradientDrawable();
                mark.setCornerRadius(getResources().getDisplayMetrics().density * 8);
                mark.setColor(SELECTED_COLOR);
                text.setBackground(mark);
                text.setTextColor(Color.WHITE);
            } else {
                text.setBackground(null);
                text.setTextColor(isToday ? TODAY_COLOR : Color.BLACK);
            }
        }
        for (int r = 0; r < rows.length; r++) {
            boolean used = r * 7 - offset + 1 <= days;
            rows[r].setVisibility(used ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipe.onTouchEvent(ev) && ev.getActionMasked() == MotionEvent.ACTION_UP;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        swipe.onTouchEvent(ev);
        return true;
    }
}

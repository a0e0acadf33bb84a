/*
 * Stand-in for CalendarView's CalendarLayout (com.haibin.calendarview): the vertical container that
 * holds the CalendarView and the content under it (the real one can fold the month into a week).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}

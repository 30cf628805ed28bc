// Stand-in for NCalendar (com.necer), which no registry here serves: written from this app's callers, under the
// shrunk names they use. A plain month calendar: the selected date's month, its days in weeks from Sunday,
// the painter's marked dates, the selected day; a tap selects a day.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.c.d_2;
import com.necer.c.e_2;
import com.necer.e.a;

import org.joda.time.LocalDate;

public class BaseCalendar extends View {
    private final com.necer.f.d_2 calendarPainter = new com.necer.f.d_2();
    private LocalDate selectedDate;
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private a onCalendarChangedListener;
    private com.necer.f.a monthCalendarBackground;
    private com.necer.f.a weekCalendarBackground;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** SINGLE_DEFAULT_CHECKED selects today when nothing is selected yet. */
    public void setCheckMode(d_2 checkModel) {
        if (checkModel == d_2.SINGLE_DEFAULT_CHECKED && selectedDate == null) {
            select(LocalDate.now(), e_2.INITIALIZE);
        }
    }

    public com.necer.f.d_2 getCalendarPainter() {
        return calendarPainter;
    }

    /** The listener hears of the selected date at once, then of every later selection. */
    public void setOnCalendarChangedListener(a listener) {
        onCalendarChangedListener = listener;
        if (selectedDate != null) {
            select(selectedDate, e_2.INITIALIZE);
        }
    }

    public void setMonthCalendarBackground(com.necer.f.a background) {
        monthCalendarBackground = background;
        invalidate();
    }

    public void setWeekCalendarBackground(com.necer.f.a background) {
        // Kept but never drawn, because this stub has only a month grid; NCalendar paints it
        // behind its week view.
        weekCalendarBackground = background;
    }

    /** Jumps to the date (month from 1) and selects it. */
    public void u(int year, int month, int day) {
        select(new LocalDate(year, month, day), e_2.API);
    }

    private void select(LocalDate date, e_2 behaviour) {
        selectedDate = date;
        month = date.withDayOfMonth(1);
        invalidate();
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.a(this, date.getYear(), date.getMonthOfYear(), date, behaviour);
        }
    }

    /** The first day shown: the Sunday on or before the month's first day. */
    private LocalDate firstShownDay() {
        return month.minusDays(month.getDayOfWeek() % 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * 6 / 7 * 2 / 3, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (monthCalendarBackground != null) {
            Drawable background = monthCalendarBackground.a(month);
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        LocalDate day = firstShownDay();
        for (int i = 0; i < 42; i++, day = day.plusDays(1)) {
            RectF cell = new RectF(i % 7 * cellWidth, i / 7 * cellHeight, (i % 7 + 1) * cellWidth, (i / 7 + 1) * cellHeight);
            calendarPainter.draw(canvas, cell, day, day.equals(selectedDate), day.getMonthOfYear() == month.getMonthOfYear());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(5, (int) (event.getY() * 6 / getHeight()));
            select(firstShownDay().plusDays(row * 7 + column), e_2.CLICK);
            performClick();
        }
        return true;
    }
}

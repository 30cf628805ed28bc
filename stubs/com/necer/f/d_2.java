// Stand-in for NCalendar's calendar painter (com.necer.f.d_2, as the app names it): draws a day, its mark and
// the selection.
package com.necer.f;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;

public class d_2 {
    private final Set<LocalDate> markedDates = new HashSet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Marks the dates, given as yyyy-MM-dd. */
    public void m(List<String> dates) {
        markedDates.clear();
        for (String date : dates) {
            markedDates.add(LocalDate.parse(date));
        }
    }

    public void draw(Canvas canvas, RectF cell, LocalDate date, boolean selected, boolean inMonth) {
        float radius = Math.min(cell.width(), cell.height()) * 0.4f;
        if (selected) {
            paint.setColor(Color.parseColor("#04BBCD"));
            canvas.drawCircle(cell.centerX(), cell.centerY(), radius, paint);
        }
        paint.setColor(selected ? Color.WHITE : inMonth ? Color.parseColor("#141D39") : Color.LTGRAY);
        paint.setTextSize(radius);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cell.centerX(), cell.centerY() + radius / 3, paint);
        if (markedDates.contains(date)) {
            paint.setColor(Color.RED);
            canvas.drawCircle(cell.centerX(), cell.centerY() + radius * 0.7f, radius / 8, paint);
        }
    }
}

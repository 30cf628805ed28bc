/*
 * Gives every month the same fill, whatever month is asked for.
 */
package tai.mengzhu.circle.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

/** The calendar's month background: a plain light fill. */
public class MonthBackground implements com.necer.f.a {
    @Override
    public Drawable a(LocalDate monthStart) {
        // A new drawable, with the color parsed again, on each call.
        return new ColorDrawable(Color.parseColor("#EEF9FA"));
    }
}

// Stand-in for NCalendar's calendar background (com.necer.f.a): the drawable behind a month.
package com.necer.f;

import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

public interface a {
    /** The background for the month that starts on monthStart. */
    Drawable a(LocalDate monthStart);
}

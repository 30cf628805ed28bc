// Stand-in for NCalendar's white calendar background (com.necer.f.f_2, as the app names it).
package com.necer.f;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

public class f_2 implements a {
    @Override
    public Drawable a(LocalDate monthStart) {
        return new ColorDrawable(Color.WHITE);
    }
}

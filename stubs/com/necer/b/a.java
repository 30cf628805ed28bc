// Stand-in for NCalendar's calendar date (com.necer.b.a): the solar date and its lunar data holder.
package com.necer.b;

import org.joda.time.LocalDate;

public class a {
    public final LocalDate a;
    public final b b = new b();

    public a(LocalDate localDate) {
        a = localDate;
    }
}

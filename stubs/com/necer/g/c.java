// Stand-in for NCalendar's calendar utilities (com.necer.g.c, as the app names it).
package com.necer.g;

import org.joda.time.LocalDate;

public final class c {
    private c() {
    }

    /** The calendar date of a day; its lunar part is a plain holder. */
    public static com.necer.b.a a(LocalDate localDate) {
        return new com.necer.b.a(localDate);
    }
}

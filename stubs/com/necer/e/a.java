// Stand-in for NCalendar's date change listener (com.necer.e.a, as the app names it).
package com.necer.e;

import com.necer.c.e_2;
import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface a {
    /** month runs from 1. */
    void a(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, e_2 dateChangeBehavior);
}

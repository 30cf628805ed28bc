// Stand-in for NCalendar's check modes (com.necer.c.d_2, as the app names it).
package com.necer.c;

public enum d_2 {
    SINGLE_DEFAULT_CHECKED,
    SINGLE_DEFAULT_UNCHECKED
}

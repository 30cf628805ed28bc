// Stand-in for NCalendar's causes of a date change (com.necer.c.e_2, as the app names it).
package com.necer.c;

public enum e_2 {
    INITIALIZE,
    CLICK,
    API
}

// Stand-in for NCalendar's lunar date (com.necer.b.b, as the app names it): a plain holder; no lunar
// calendar is computed here.
package com.necer.b;

public class b {
}

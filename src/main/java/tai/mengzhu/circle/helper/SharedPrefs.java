/*
 * Wraps one named SharedPreferences file opened in private mode; each read or write fetches the
 * preferences again by name. putInt saves with apply, which updates the in-memory values at once
 * and writes to disk in the background.
 */
package tai.mengzhu.circle.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    private final Context context;
    private final String prefsName;

    public SharedPrefs(Context context, String str) {
        this.context = context;
        this.prefsName = str;
    }

    private SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    private SharedPreferences getPrefs() {
        return this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        getEditor().putInt(key, value).apply();
    }
}

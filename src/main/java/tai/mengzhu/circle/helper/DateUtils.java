/*
 * Date and asset helpers built on SimpleDateFormat and the app's AssetManager. parseDate and
 * formatNow create a new formatter on each call, so no formatter is shared across threads.
 * parseDate reports parse errors through sneakyThrow instead of a throws clause.
 */
package tai.mengzhu.circle.helper;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import tai.mengzhu.circle.App;

public class DateUtils {
    @SuppressLint({"SimpleDateFormat"})
    public static long parseDate(String date) {
        // Uses the default locale and time zone, so the result is local midnight of the parsed
        // day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            return simpleDateFormat.parse(date).getTime();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, and T is inferred as RuntimeException at the call
        // site, so a checked exception passes through unchanged.
        throw (T) th;
    }

    /**
     * readLine drops line terminators, so the lines come back joined with no separator. On an
     * IOException, the text read so far is returned.
     */
    public static String readAsset(String path) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(App.getContext().getAssets().open(path)))) {
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return sb.toString();
    }

    public static String formatNow(String pattern) {
        // Locale.CHINA fixes the language of any month or weekday names in the pattern.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(System.currentTimeMillis()));
    }

    public static String daysUntil(Long timestamp) {
        long now = new Date().getTime();
        Log.d("TAG", "" + now);
        Log.d("TAG", "" + timestamp);
        if (timestamp <= now) {
            return "";
        }
        // Whole days left, rounded down by integer division: a timestamp 5.5 days ahead gives 5,
        // and the last branch then returns 4.
        long days = (timestamp - now) / 86400000;
        Log.d("TAG", "" + days);
        if (days == 1) {
            return "";
        }
        if (days != 2) {
            if (days == 3) {
                return "";
            }
            return (days - 1) + "";
        }
        return "";
    }

    public static ArrayList<String> emptyStringList() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("");
        arrayList.add("");
        arrayList.add("");
        return arrayList;
    }
}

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
    public static long parseDate(String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            return simpleDateFormat.parse(str).getTime();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    public static String readAsset(String str) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(App.getContext().getAssets().open(str)))) {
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

    public static String formatNow(String str) {
        return new SimpleDateFormat(str, Locale.CHINA).format(new Date(System.currentTimeMillis()));
    }

    public static String daysUntil(Long l) {
        new SimpleDateFormat("yyyy/MM/dd");
        Long lValueOf = Long.valueOf(new Date().getTime());
        Log.d("TAG", "" + lValueOf);
        Log.d("TAG", "" + l);
        if (l.longValue() <= lValueOf.longValue()) {
            return "";
        }
        Long lValueOf2 = Long.valueOf((l.longValue() - lValueOf.longValue()) / 86400000);
        Log.d("TAG", "" + lValueOf2);
        int iParseInt = Integer.parseInt("" + lValueOf2);
        if (iParseInt == 1) {
            return "";
        }
        if (iParseInt != 2) {
            if (iParseInt == 3) {
                return "";
            }
            return (Integer.parseInt("" + lValueOf2) - 1) + "";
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

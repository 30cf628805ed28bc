package tai.mengzhu.circle.helper;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import tai.mengzhu.circle.App;

public class DatabaseCopier {
    private static final String TAG = "";

    private static void log(String str) {
        Log.i(TAG, str);
    }

    // Copies the bundled database from the assets on first use, then opens it.
    @SuppressLint({"SdCardPath"})
    public SQLiteDatabase openDatabase() {
        String str = App.getContext().getDataDir() + "/databases";
        String str2 = str + "/data.db";
        File file = new File(str2);
        if (file.exists()) {
            log("");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        File file2 = new File(str);
        log("" + file2);
        log(file2.mkdir() ? "" : "");
        try (InputStream inputStreamOpen = App.getContext().getAssets().open("data.db");
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            log("" + inputStreamOpen);
            byte[] bArr = new byte[1024];
            while (true) {
                int i = inputStreamOpen.read(bArr);
                if (i <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, i);
            }
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A partial copy would open later as a broken database.
            file.delete();
            return null;
        }
        return openDatabase();
    }
}

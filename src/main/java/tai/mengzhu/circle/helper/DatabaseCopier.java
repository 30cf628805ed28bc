/*
 * Makes sure data.db exists in the app's databases directory, copying it from the assets when it
 * is absent, then opens it with SQLiteDatabase. After a successful copy the method calls itself,
 * and that second pass takes the exists branch and opens the file. A failed copy deletes the
 * partial file and returns null.
 */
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
        String dir = App.getContext().getDataDir() + "/databases";
        File file = new File(dir + "/data.db");
        // Fast path for every call after the first copy.
        if (file.exists()) {
            log("");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        File dirFile = new File(dir);
        log("" + dirFile);
        // mkdir returns false when the directory already exists; its result is only logged, so the
        // copy goes ahead either way.
        log(dirFile.mkdir() ? "" : "");
        try (InputStream inputStreamOpen = App.getContext().getAssets().open("data.db");
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            log("" + inputStreamOpen);
            // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
            byte[] buffer = new byte[1024];
            while (true) {
                int count = inputStreamOpen.read(buffer);
                if (count <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, count);
            }
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A partial copy would open later as a broken database.
            file.delete();
            return null;
        }
        // This recursion goes only one level deep, because the file now exists.
        return openDatabase();
    }
}

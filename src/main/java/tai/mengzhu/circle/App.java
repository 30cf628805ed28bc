/*
 * Keeps the Application as a static context for the rest of the app. Then, during start-up, it
 * prepares the question bank database for LitePal and runs the HTTP set-up, in that order.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import tai.mengzhu.circle.helper.DatabaseCopier;
import tai.mengzhu.circle.helper.HttpSetup;

public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the two set-up calls below, so code they run can already reach it
        // through getContext.
        context = this;
        // The bundled question bank is copied on first start, and LitePal reads and writes that database.
        LitePal.initialize(new DatabaseCopier().openDatabase());
        HttpSetup.setupHttp(this);
    }
}

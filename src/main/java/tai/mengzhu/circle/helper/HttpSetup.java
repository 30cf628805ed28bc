/*
 * Configures HTTP for the app. setupHttp builds an OkHttp client with a cookie jar backed by an
 * RxHttpCookie file in the external cache directory and 10-second connect, read and write
 * timeouts. It then passes that client to p.m and sets up e_2 with an RxHttpCache file in the same
 * directory.
 */
package tai.mengzhu.circle.helper;

import android.app.Application;

import i.f.i.p;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpSetup {

    static {
        new OkHttpClient.Builder().build();
    }

    // Sets up the shared HTTP client with a cookie store and a disk cache.
    public static void setupHttp(Application application) {
        File cookieFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new i.f.e.a(cookieFile)).connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
        p.m(client);
        p.p(true, true);
        i.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, i.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        i.e_2.j("time");
    }
}

// Stand-in for RxHttp's plugin settings (i.f.i.p, as the app names it), which no registry here serves:
// keeps the shared OkHttpClient and the debug flags the app hands it.
package i.f.i;

import okhttp3.OkHttpClient;

public final class p {
    private static OkHttpClient okHttpClient;
    private static boolean debug;
    private static boolean segmentPrint;

    private p() {
    }

    /** Sets the shared client. */
    public static void m(OkHttpClient client) {
        okHttpClient = client;
    }

    /** Sets the debug flags: log requests, and print long logs in segments. */
    public static void p(boolean debugLog, boolean segmentedPrint) {
        // Only stored, so nothing is logged here, unlike RxHttp in debug mode.
        debug = debugLog;
        segmentPrint = segmentedPrint;
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}

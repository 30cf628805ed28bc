// Stand-in for RxHttp's cache settings (i.e_2, as the app names it), which no registry here serves:
// keeps the cache directory, size and mode, and the request keys left out of cache keys.
package i;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import i.f.b.b;

public final class e_2 {
    private static File cacheDir;
    private static long maxCacheSize;
    private static b cacheMode;
    private static List<String> excludedCacheKeys;

    private e_2() {
    }

    /** Sets the cache directory, its largest size in bytes and the cache mode. */
    public static void h(File directory, long maxSize, b mode) {
        // These settings are only stored and no request reads them, unlike RxHttp, which caches by
        // them.
        cacheDir = directory;
        maxCacheSize = maxSize;
        cacheMode = mode;
    }

    /** Sets the request parameters that are left out of cache keys. */
    public static void j(String... keys) {
        excludedCacheKeys = Arrays.asList(keys);
    }
}

// Stand-in for RxHttp's cache modes (i.f.b.b, as the app names it), which no registry here serves.
package i.f.b;

public enum b {
    ONLY_NETWORK,
    ONLY_CACHE,
    READ_CACHE_FAILED_REQUEST_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE
}

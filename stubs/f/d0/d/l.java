// Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) under the shrunk name the app's Java code calls;
// each member hands on to kotlin-stdlib.
package f.d0.d;

import kotlin.jvm.internal.Intrinsics;

public final class l {
    private l() {
    }

    /** checkNotNull */
    public static void c(Object object) {
        Intrinsics.checkNotNull(object);
    }

    /** checkNotNullExpressionValue */
    public static void b(Object object, String expression) {
        Intrinsics.checkNotNullExpressionValue(object, expression);
    }

    /** checkNotNullExpressionValue */
    public static void d(Object object, String expression) {
        Intrinsics.checkNotNullExpressionValue(object, expression);
    }

    /** checkNotNullParameter */
    public static void e(Object object, String parameterName) {
        Intrinsics.checkNotNullParameter(object, parameterName);
    }
}

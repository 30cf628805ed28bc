// Kotlin's kotlin.jvm.internal.TypeIntrinsics under the shrunk name the app's Java code calls; hands on to kotlin-stdlib.
package f.d0.d;

import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

public final class y {
    private y() {
    }

    /** asMutableList */
    @SuppressWarnings("rawtypes")
    public static List a(Object object) {
        return TypeIntrinsics.asMutableList(object);
    }
}

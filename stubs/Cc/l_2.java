// Stand-in name for kotlin.LazyKt.lazy(mode, initializer), as the app's code calls it.
package Cc;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class l_2 {
    private l_2() {
    }

    @SuppressWarnings("unchecked")
    public static Lazy a(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}

// Stand-in name for kotlin.ResultKt.throwOnFailure, as the app's coroutine bodies call it.
package Cc;

import kotlin.ResultKt;

public final class r_2 {
    private r_2() {
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

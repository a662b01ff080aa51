// Stand-in name for the composite key hash update that inlined Layout calls make:
// remembers the hash and applies it to the current node.
package A;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class p_2 {
    private p_2() {
    }

    @SuppressWarnings("unchecked")
    public static void G(int key, Composer composer, int hash, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(key));
        composer.apply(Integer.valueOf(hash), setter);
    }

    /** LazyListScope.items(count, itemContent): [count] rows, each composed by [content]. */
    public static void q(androidx.compose.foundation.lazy.LazyListScope scope, int count, Object content) {
        G.LazyListKt.d(scope, count, null, index -> null, content);
    }
}

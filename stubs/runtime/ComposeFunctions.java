// Stand-in name for Compose runtime effects that the decompiled code calls as
// ComposeFunctions.x(.., composer): each one hands on to the real library function.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    /** LaunchedEffect(key) { block }: restarts block whenever key changes. */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}

// Stand-in name for the composite key hash update that inlined Layout calls make:
// remembers the hash and applies it to the current node; y and u are a composed modifier's
// remembered interaction source.
package A;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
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

    /** Opens the composed modifier's group [outerKey] and its remember group [innerKey]; the slot's remembered value. */
    public static Object y(Composer composer, int outerKey, int innerKey) {
        composer.startReplaceGroup(outerKey);
        composer.startReplaceGroup(innerKey);
        return composer.rememberedValue();
    }

    /** A new interaction source, remembered in the current slot. */
    public static MutableInteractionSource u(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }
}

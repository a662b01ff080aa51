// Stand-in for the static helpers of the Compose runtime, ui and foundation that the
// the app's code calls as W.U_2.x(..): each one hands on to the real library function.
package W;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class U_2 {
    private U_2() {
    }

    /** updateChangedFlags: the changed bits handed on to a restarted composable. */
    public static int j0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** dimensionResource: the dimension in dp. */
    public static float u(int id, Composer composer) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }

    /** materializeModifier: the modifier with its composed parts resolved in this composition. */
    public static Modifier R(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Updater.set: applies block to the current node when value differs from the stored one. */
    @SuppressWarnings("unchecked")
    public static void b0(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Packs two floats into one long, as Offset and CornerRadius hold them. */
    public static long a(float x, float y) {
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** Offset(x, y), packed. */
    public static long h(float x, float y) {
        return a(x, y);
    }

    /** rememberPagerState(initialPage, 0f, pageCount). */
    @SuppressWarnings("unchecked")
    public static PagerState b(int initialPage, Function0 pageCount, Composer composer, int defaults) {
        return PagerStateKt.rememberPagerState(initialPage, 0f, pageCount, composer, 0, defaults & ~1);
    }

    /** LaunchedEffect(key, block). */
    @SuppressWarnings("unchecked")
    public static void g(Object key, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** createCompositionCoroutineScope: the scope that rememberCoroutineScope keeps. */
    public static CoroutineScope r(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}

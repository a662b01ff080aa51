// Stand-in (the shrinker filed these Compose and Kotlin helpers under org.bouncycastle.jce.provider,
// which the test sandbox leaves to the plain class loader, away from Compose) for the
// helpers that the app's composables call: groups, a string resource read in its own group, the
// exception of an impossible branch, string concatenation and adding a rounded rect to a path.
package W;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.NoWhenBranchMatchedException;

public final class a_2 {
    private a_2() {
    }

    /** Closes the current group, opens a replace group with key and reads its remembered value. */
    public static Object j(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** stringResource(id) read in a replace group of its own. */
    public static String k(Composer composer, int key, int id, Composer sameComposer, boolean isNode) {
        composer.startReplaceGroup(key);
        String value = StringResources_androidKt.stringResource(id, sameComposer, 0);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        return value;
    }

    /** An empty replace group, then the exception for a when without a matching branch. */
    public static NoWhenBranchMatchedException u(Composer composer, int key, boolean isNode) {
        composer.startReplaceGroup(key);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        return new NoWhenBranchMatchedException();
    }

    public static String m(String prefix, Object value, char suffix) {
        return prefix + value + suffix;
    }

    public static void d(Path path, RoundRect roundRect) {
        path.addRoundRect(roundRect, Path.Direction.CounterClockwise);
    }

    /** The content slides in from the side given by towards (AnimatedContentTransitionScope.slideIntoContainer). */
    public static androidx.compose.animation.EnterTransition B(androidx.compose.animation.AnimatedContentTransitionScope<?> scope, int towards, androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset> spec) {
        return y.Transitions.slideIn(scope, towards, spec);
    }

    /** The content slides out towards the given side (AnimatedContentTransitionScope.slideOutOfContainer). */
    public static androidx.compose.animation.ExitTransition C(androidx.compose.animation.AnimatedContentTransitionScope<?> scope, int towards, androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset> spec) {
        return y.Transitions.slideOut(scope, towards, spec);
    }

    /** Stores and returns the callback that sets a shown flag to false (kind 16: a dismiss). */
    public static kotlin.jvm.functions.Function0<kotlin.Unit> i(androidx.compose.runtime.MutableState<Object> state, int kind, Composer composer) {
        kotlin.jvm.functions.Function0<kotlin.Unit> action = () -> {
            state.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        };
        composer.updateRememberedValue(action);
        return action;
    }

    /** Stores and returns the remembered click lambda { action() } (app.remember.LambdaFactory). */
    public static kotlin.jvm.functions.Function0<kotlin.Unit> h(int kind, kotlin.jvm.functions.Function0<?> action, Composer composer) {
        return app.remember.LambdaFactory.rememberAction(kind, action, composer);
    }
}

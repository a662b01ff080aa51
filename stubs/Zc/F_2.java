// Stand-in name for the Compose runtime/animation helpers that the app's code calls
// as Zc.F_2.x(..): each one hands on to the real library function.
package Zc;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.StateFlow;

public final class F_2 {
    private F_2() {
    }

    /** invalidApplier: the node was emitted under an applier of another kind. */
    public static void B() {
        ComposablesKt.invalidApplier();
    }

    /** mutableStateOf(value) */
    public static MutableState E(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** mutableIntStateOf(value) */
    public static MutableIntState C(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** StateFlow.collectAsState() */
    public static State p(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 1);
    }

    /** rememberUpdatedState(value) */
    public static State I(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) */
    @SuppressWarnings("unchecked")
    public static void d(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }
}

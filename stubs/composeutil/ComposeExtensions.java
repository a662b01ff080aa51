// Stand-in name for StateFlow.collectAsState() read with an explicit composer.
package composeutil;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.StateFlow;

public final class ComposeExtensions {
    private ComposeExtensions() {
    }

    public static <T> State<T> collectAsState(StateFlow<T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 1);
    }
}

// Stand-in name for the Compose runtime's composable lambda helpers (ComposableLambdaKt):
// c is rememberComposableLambda, b is composableLambda keyed by the block's class.
package e0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    public static ComposableLambda c(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda b(Composer composer, Object block) {
        return ComposableLambdaKt.composableLambda(composer, block.getClass().getName().hashCode(), true, block);
    }
}

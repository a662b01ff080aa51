// Stand-in name for the compiler-made holder of a file's composable lambdas (ComposableSingletons)
// as the app's Java code names it: composableLambda hands on to the runtime's
// rememberComposableLambda, which keeps one lambda instance per call site.
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    private ComposableSingletons() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}

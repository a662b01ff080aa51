package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.lambda.ComposableSingletons;

/**
 * Holds one shared composable lambda, built once when the class initialises.
 */
public abstract class FirstLambdaCache {
    public static final ComposableLambda content;

    static {
        CheckoutBottomSheet checkoutBottomSheet = CheckoutBottomSheet.instance;
        Object singletons = ComposableSingletons.INSTANCE;
        content = new ComposableLambda(false, 1246489117, checkoutBottomSheet);
    }
}

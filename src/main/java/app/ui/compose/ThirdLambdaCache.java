package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.lambda.ComposableSingletons;

/**
 * Single composable lambda around CheckoutHelper, created once at class initialisation.
 */
public abstract class ThirdLambdaCache {
    public static final ComposableLambda content;

    static {
        CheckoutHelper checkoutHelper = CheckoutHelper.instance;
        Object singletons = ComposableSingletons.INSTANCE;
        content = new ComposableLambda(false, -439882236, checkoutHelper);
    }
}

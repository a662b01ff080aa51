/*
 * Holds one ComposableLambda, created once at class load by wrapping CheckoutHelper.instance in a
 * b_2 with key -439882236 and false.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.lambda.ComposableSingletons;
import e0.b_2;

public abstract class ThirdLambdaCache {
    public static final ComposableLambda content;

    static {
        CheckoutHelper checkoutHelper = CheckoutHelper.instance;
        Object singletons = ComposableSingletons.INSTANCE;
        content = new b_2(false, -439882236, checkoutHelper);
    }
}

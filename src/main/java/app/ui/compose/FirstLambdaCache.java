/*
 * Holds one ComposableLambda, built once at class load by wrapping CheckoutBottomSheet.instance in
 * a b_2 with key 1246489117 and false.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.lambda.ComposableSingletons;
import e0.b_2;

public abstract class FirstLambdaCache {
    public static final ComposableLambda content;

    static {
        CheckoutBottomSheet checkoutBottomSheet = CheckoutBottomSheet.instance;
        Object singletons = ComposableSingletons.INSTANCE;
        content = new b_2(false, 1246489117, checkoutBottomSheet);
    }
}

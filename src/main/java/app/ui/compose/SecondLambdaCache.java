/*
 * Holds one ComposableLambda, created once at class load by wrapping SecondLambdaContent.instance
 * in a b_2 with key 2138698678 and false.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.lambda.ComposableSingletons;
import e0.b_2;

public abstract class SecondLambdaCache {
    public static final ComposableLambda content;

    static {
        SecondLambdaContent secondLambdaContent = SecondLambdaContent.instance;
        Object singletons = ComposableSingletons.INSTANCE;
        content = new b_2(false, 2138698678, secondLambdaContent);
    }
}

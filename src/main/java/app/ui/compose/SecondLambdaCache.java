package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.lambda.ComposableSingletons;

/**
 * Single composable lambda wrapping SecondLambdaContent, created once at class initialisation and
 * then reused.
 */
public abstract class SecondLambdaCache {
    public static final ComposableLambda content;

    static {
        SecondLambdaContent secondLambdaContent = SecondLambdaContent.instance;
        Object singletons = ComposableSingletons.INSTANCE;
        content = new ComposableLambda(false, 2138698678, secondLambdaContent);
    }
}

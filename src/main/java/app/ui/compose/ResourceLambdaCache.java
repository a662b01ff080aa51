/*
 * Builds three ComposableLambda values once at class load. Each wraps a shared content instance in
 * a b_2 with its own key: textLambda for ResourceTextContent, iconLambda for IconContent and
 * secondIconLambda for SecondIconContent.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.lambda.ComposableSingletons;
import e0.b_2;

public abstract class ResourceLambdaCache {
    public static final ComposableLambda textLambda;
    /**
     * ComposableSection's branch 0 uses iconLambda as the content of its icon button.
     */
    public static final ComposableLambda iconLambda;
    public static final ComposableLambda secondIconLambda;

    static {
        ResourceTextContent resourceTextContent = ResourceTextContent.instance;
        Object singletons = ComposableSingletons.INSTANCE;
        textLambda = new b_2(false, -1042708778, resourceTextContent);
        IconContent iconContent = IconContent.instance;
        iconLambda = new b_2(false, 1748306485, iconContent);
        SecondIconContent secondIconContent = SecondIconContent.instance;
        secondIconLambda = new b_2(false, -48970876, secondIconContent);
    }
}

/*
 * Builds two shared e0.b_2 values once, when the class loads: one wraps the ContentLambda
 * singleton and one wraps the SecondaryContentLambda singleton, each with its own fixed number.
 */
package app.order.screens;

public abstract class ComposeSingletons {
   public static final e0.b_2 content;
   public static final e0.b_2 secondaryContent;

   static {
        ContentLambda contentLambda = ContentLambda.INSTANCE;
        Object composableLambdas = e0.c_2.a;
        content = new e0.b_2(false, 1652199046, contentLambda);
        SecondaryContentLambda secondaryLambda = SecondaryContentLambda.INSTANCE;
        secondaryContent = new e0.b_2(false, -909337390, secondaryLambda);
   }
}

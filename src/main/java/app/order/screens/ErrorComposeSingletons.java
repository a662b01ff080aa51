/*
 * Builds one shared e0.b_2 value, once at class load, wrapping the ErrorDialogLambda singleton.
 */
package app.order.screens;

public abstract class ErrorComposeSingletons {
   public static final e0.b_2 content;

   static {
        ErrorDialogLambda dialogLambda = ErrorDialogLambda.INSTANCE;
        Object composableLambdas = e0.c_2.a;
        content = new e0.b_2(false, 1930061657, dialogLambda);
   }
}

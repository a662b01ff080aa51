// Another stand-in name for the remembered click lambdas of the app's composables; hands on to
// app.remember.LambdaFactory.
package app.ui.compose;

import androidx.compose.runtime.Composer;

import app.remember.LambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickLambdaFactory {
    private ClickLambdaFactory() {
    }

    public static Function0<Unit> rememberAction(int kind, Function0<?> action, Composer composer) {
        return LambdaFactory.rememberAction(kind, action, composer);
    }
}

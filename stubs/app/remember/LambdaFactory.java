// Stand-in name for the compiler-made click lambdas that a composable remembers: the
// lambda { action() } is built, stored as the remembered value of the current group, and returned.
// kind names the merged lambda class the compiler made; each kind only runs its action.
package app.remember;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static Function0<Unit> rememberAction(int kind, Function0<?> action, Composer composer) {
        Function0<Unit> handler = () -> {
            action.invoke();
            return Unit.INSTANCE;
        };
        composer.updateRememberedValue(handler);
        return handler;
    }
}

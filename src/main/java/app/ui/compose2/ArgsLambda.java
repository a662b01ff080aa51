/*
 * Stores the arguments for one of three calls that take a Composer, and makes that call later when
 * invoked with a Composer and an integer. A constructor fixes kind and the stored values. invoke
 * then casts first, second and function to the types its target expects, and forwards the composer
 * and the changed value. The PaymentMethods constructor always sets kind 1, while the general
 * constructor lets the caller choose any kind.
 */
package app.ui.compose2;

import W.U_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.app.tgtg.model.remote.payment.PaymentMethods;

import app.ui.components2.OrderScreens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Function;

import app.ui.item.ItemScreenComposablesKt;

import components.ScreenComponents;

public final class ArgsLambda implements Function2 {
    public final int changed;
    public final Object first;
    public final Function function;
    public final boolean flag;
    public final int kind;
    public final Object second;

    /**
     * The arguments are stored out of field order: the MutableState goes into second and the
     * callback into function.
     */
    public ArgsLambda(PaymentMethods methods, Function0 function, boolean flag, MutableState second, int changed) {
        this.kind = 1;
        this.first = methods;
        this.function = function;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
    }

    public ArgsLambda(Object first, Object second, boolean flag, Function function, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.function = function;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArgument) {
        Unit unit;
        // Only 0 and 1 are matched. Any other kind, such as 2, reaches TextOptionRow, which needs
        // first and second to be Strings and function to be a Function1.
        switch (this.kind) {
            case 0:
                ((Integer) changedArgument).intValue();
                ScreenComponents.ListsContent((List) this.first, (List) this.second, this.flag, (Function0) this.function, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 1:
                ((Integer) changedArgument).intValue();
                ItemScreenComposablesKt.PaymentMethodsSection((PaymentMethods) this.first, (Function0) this.function, this.flag, (MutableState) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            default:
                ((Integer) changedArgument).intValue();
                OrderScreens.TextOptionRow((String) this.first, (String) this.second, this.flag, (Function1) this.function, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}

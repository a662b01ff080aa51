/*
 * Defers a call to ProductCard when kind is 0, or to ProductDetails for any other kind, as a
 * function of a Composer and an integer. Each target receives the stored host Modifier and
 * product, flags unchanged, and the changed value with its low bit forced on.
 */
package app.ui.compose2;

import W.U_2;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.app.tgtg.model.remote.user.response.charity.Product;

import charity.ViewBindings;

import app.ui.components2.OrderScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductLambda implements Function2 {
    public final int changed;
    public final int flags;
    public final Modifier host;
    public final int kind;
    public final Product product;

    public ProductLambda(Modifier host, Product product, int changed, int flags, int kind) {
        this.kind = kind;
        this.host = host;
        this.product = product;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArgument) {
        Unit unit;
        switch (this.kind) {
            case 0:
                ((Integer) changedArgument).intValue();
                // this.changed | 1 forces bit 0, so a stored 4 reaches U_2.j0 as 5, while a stored
                // 5 stays 5.
                ViewBindings.ProductCard(this.host, this.product, (Composer) composer, U_2.j0(this.changed | 1), this.flags);
                unit = Unit.INSTANCE;
                break;
            default:
                ((Integer) changedArgument).intValue();
                OrderScreens.ProductDetails(this.host, this.product, (Composer) composer, U_2.j0(this.changed | 1), this.flags);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}

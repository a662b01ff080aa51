/*
 * Stateless key: every AnyKey equals every other AnyKey, and all of them share the class's hash
 * code.
 */
package app.navkey;

import app.itemlist2.CheckoutCallbacks;

public final class AnyKey implements CheckoutCallbacks {


    @Override
    public final boolean equals(Object other) {
        return other instanceof AnyKey;
    }

    @Override
    public final int hashCode() {
        return AnyKey.class.hashCode();
    }

}

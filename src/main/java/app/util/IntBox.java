/*
 * Carries one int, fixed at construction, as a CheckoutCallbacks implementation.
 */
package app.util;

import app.itemlist2.CheckoutCallbacks;

public final class IntBox implements CheckoutCallbacks {
    public final int value;

    public IntBox(int value) {
        this.value = value;
    }
}

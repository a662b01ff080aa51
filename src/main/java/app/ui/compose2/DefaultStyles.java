/*
 * Builds one shared b_2 at class initialization from false, a fixed integer and AdapterCallback's
 * single instance.
 */
package app.ui.compose2;

import e0.b_2;
import e0.c_2;

public abstract class DefaultStyles {
    public static final b_2 defaultStyle;

    static {
        AdapterCallback adapterCallback = AdapterCallback.INSTANCE;
        Object singletons = c_2.a;
        defaultStyle = new b_2(false, -253325715, adapterCallback);
    }
}

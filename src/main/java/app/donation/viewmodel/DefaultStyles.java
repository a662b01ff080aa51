package app.donation.viewmodel;

import e0.b_2;
import e0.c_2;

public abstract class DefaultStyles {

    public static final b_2 defaults;

    static {
        AdapterCallback callback = AdapterCallback.INSTANCE;
        // Reads the shared holder, which loads its class first.
        Object singletons = c_2.a;
        // Built once when the class loads, after the holder read above.
        defaults = new b_2(false, 1035094168, callback);
    }
}

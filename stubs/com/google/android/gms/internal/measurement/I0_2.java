// Stand-in name (the shrinker filed these Kotlin and Compose helpers under this package) for
// helpers that the app's code calls: g remembers the holder of a composition's coroutine
// scope, j and k join strings, z checks a value is not null.
package com.google.android.gms.internal.measurement;

import W.D_2;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

public final class I0_2 {
    private I0_2() {
    }

    public static D_2 g(CoroutineScope scope, Composer composer) {
        D_2 holder = new D_2(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }

    public static String j(String first, String second) {
        return first + second;
    }

    public static String k(String first, String separator, String second) {
        return first + separator + second;
    }

    public static void z(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}

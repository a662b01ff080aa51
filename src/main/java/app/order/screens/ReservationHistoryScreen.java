/*
 * Defines a stateless screen as a serializable singleton subclass of Screen. Equality is by type
 * alone, which is why hashCode can return one constant and toString a fixed name. serializer()
 * returns a KSerializer produced lazily by SerializerFactory from 18.
 */
package app.order.screens;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ReservationHistoryScreen extends Screen {

    @NotNull
    public static final ReservationHistoryScreen INSTANCE = new ReservationHistoryScreen();
    /**
     * Uses PUBLICATION laziness: concurrent first readers may compute in parallel, yet every later
     * read gets the one value that was stored.
     */
    public static final Lazy serializerLazy4 = Cc.l_2.a(LazyThreadSafetyMode.PUBLICATION, new app.navigation.serializers.SerializerFactory(18));

    public final boolean equals(Object other) {
        return this == other || (other instanceof ReservationHistoryScreen);
    }

    public final int hashCode() {
        return -1714949890;
    }

    public final String toString() {
        return "ReservationHistoryScreen";
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy4.getValue();
    }
}

/*
 * Defines a stateless screen as a serializable singleton subclass of Screen. Any OrderViewScreen
 * equals any other, and the constant hash code is consistent with that. serializer() returns a
 * KSerializer that SerializerFactory builds from 16 on first request.
 */
package app.order.screens;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class OrderViewScreen extends Screen {

    @NotNull
    public static final OrderViewScreen INSTANCE = new OrderViewScreen();
    /**
     * PUBLICATION mode lets concurrent first callers each compute a serializer, but only one
     * result is kept and returned from then on.
     */
    public static final Lazy serializerLazy2 = Cc.l_2.a(LazyThreadSafetyMode.PUBLICATION, new app.navigation.serializers.SerializerFactory(16));

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OrderViewScreen);
    }

    public final int hashCode() {
        return -446705963;
    }

    public final String toString() {
        return "OrderViewScreen";
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy2.getValue();
    }
}

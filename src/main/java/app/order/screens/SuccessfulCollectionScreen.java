/*
 * Defines a stateless screen as a serializable singleton subclass of Screen. Any
 * SuccessfulCollectionScreen equals any other, so hashCode can stay a constant that agrees with
 * equals. serializer() returns a KSerializer that SerializerFactory makes from 19 on first use.
 */
package app.order.screens;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class SuccessfulCollectionScreen extends Screen {

    @NotNull
    public static final SuccessfulCollectionScreen INSTANCE = new SuccessfulCollectionScreen();
    /**
     * PUBLICATION mode allows concurrent first computations, but only one serializer is published
     * and returned to every later caller.
     */
    public static final Lazy serializerLazy5 = Cc.l_2.a(LazyThreadSafetyMode.PUBLICATION, new app.navigation.serializers.SerializerFactory(19));

    public final boolean equals(Object other) {
        return this == other || (other instanceof SuccessfulCollectionScreen);
    }

    public final int hashCode() {
        return 485090350;
    }

    public final String toString() {
        return "SuccessfulCollectionScreen";
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy5.getValue();
    }
}

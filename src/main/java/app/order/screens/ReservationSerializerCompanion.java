/*
 * Returns the single ReservationSerializer instance as a KSerializer each time serializer() is
 * called.
 */
package app.order.screens;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ReservationSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ReservationSerializer.INSTANCE;
    }
}

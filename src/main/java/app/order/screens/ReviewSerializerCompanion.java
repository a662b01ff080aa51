/*
 * Exposes the ReviewSerializer singleton as a KSerializer through serializer().
 */
package app.order.screens;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ReviewSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ReviewSerializer.INSTANCE;
    }
}

/*
 * Hands callers the single DetailSerializer instance as a KSerializer through serializer().
 */
package app.order.screens;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DetailSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return DetailSerializer.INSTANCE;
    }
}

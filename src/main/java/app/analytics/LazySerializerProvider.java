/*
 * Returns the serializer held by ItemViewClickAction's lazy holder, reading getValue() on each
 * call and casting it to KSerializer.
 */
package app.analytics;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LazySerializerProvider {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ItemViewClickAction.getSerializerLazy().getValue();
    }
}

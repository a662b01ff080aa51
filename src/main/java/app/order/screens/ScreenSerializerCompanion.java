/*
 * Returns Screen's lazily created base serializer, building it on the first call.
 */
package app.order.screens;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScreenSerializerCompanion {
   @NotNull
   public final KSerializer serializer() {
      return (KSerializer)Screen.serializerLazy.getValue();
   }
}

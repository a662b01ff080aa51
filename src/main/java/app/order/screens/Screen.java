/*
 * Serves as the abstract serializable base of the singleton screen objects; its own serializer is
 * built lazily once and reached through Companion.
 */
package app.order.screens;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public abstract class Screen {
    @NotNull
    public static final ScreenSerializerCompanion Companion = new ScreenSerializerCompanion();
    public static final Lazy serializerLazy = Cc.l_2.a(LazyThreadSafetyMode.PUBLICATION, new app.navigation.serializers.SerializerFactory(15));
}

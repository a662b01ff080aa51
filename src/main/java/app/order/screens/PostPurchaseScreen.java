/*
 * Defines a stateless screen as a serializable singleton subclass of Screen. Equality holds for
 * any PostPurchaseScreen, so the fixed hash code agrees with equals. serializer() returns a
 * KSerializer that SerializerFactory creates from 17 the first time it is needed.
 */
package app.order.screens;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class PostPurchaseScreen extends Screen {

    @NotNull
    public static final PostPurchaseScreen INSTANCE = new PostPurchaseScreen();
    /**
     * In PUBLICATION mode, racing first calls may each build a serializer, but a single stored
     * result is returned afterwards.
     */
    public static final Lazy serializerLazy3 = Cc.l_2.a(LazyThreadSafetyMode.PUBLICATION, new app.navigation.serializers.SerializerFactory(17));

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PostPurchaseScreen);
    }

    public final int hashCode() {
        return 1327652951;
    }

    public final String toString() {
        return "PostPurchaseScreen";
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) serializerLazy3.getValue();
    }
}

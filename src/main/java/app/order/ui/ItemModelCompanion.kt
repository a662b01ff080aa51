package app.order.ui

import app.navigation.serializers.SerializerFactory
import kotlinx.serialization.KSerializer

/**
 * Companion of [ItemModel]: the serializer of the bottom navigation entries (Home, Plan, Profile),
 * built on first use and shared afterwards.
 */
open class ItemModelCompanion {
    private val serializerLazy = lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(21))

    fun serializer(): KSerializer<*> = serializerLazy.value as KSerializer<*>
}

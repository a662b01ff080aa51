package app.analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A tap on the item screen that analytics report; its serializer is built on first use. */
@Serializable
object ItemViewClickAction {
    @JvmStatic
    val serializerLazy: Lazy<KSerializer<ItemViewClickAction>> = lazy { serializer() }
}

package clickable

/** A layer of an animation, by its name in the animation file, that runs [onClick] when tapped. */
class ClickableLayer(
    val layerName: String,
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") val onClick: kotlin.jvm.functions.Function0<Unit>,
    val contentDescription: String?,
)

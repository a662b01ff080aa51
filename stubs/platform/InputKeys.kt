// Stand-in name for the key that the app's code gives pointerInput when the gesture never
// restarts (pointerInput(Unit)).
package platform

object InputKeys {
    @JvmField
    val DEFAULT: Any = Unit
}

package components

/**
 * One animation marker as triggerHapticsAtProgress follows it: its [name], where it starts and
 * ends as fractions of the animation, whether each end was passed in this loop ([start], [end]),
 * and what runs at each.
 */
class ImageCallback(
    val name: String,
    val startProgress: Float,
    val endProgress: Float,
    var start: Boolean,
    var end: Boolean,
    var startHaptics: () -> Unit,
    var endHaptics: () -> Unit,
)

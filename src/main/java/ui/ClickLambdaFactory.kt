package ui

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Follows a collapsing header's MotionLayout: [onCompleted] gets the layout and the state it
 * settled in, [onStarted] the layout and the states a transition leaves and heads for.
 */
class ClickLambdaFactory(
    private val onCompleted: (Any?, Any?) -> Any?,
    private val onStarted: (Any?, Any?, Any?) -> Any?,
) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        onStarted(motionLayout, startId, endId)
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) = Unit

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        onCompleted(motionLayout, currentId)
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
}

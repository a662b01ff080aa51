package app.common

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Guideline

/**
 * ActivityOptions bundles that start a screen with custom enter and exit animations, and the
 * scroll state that the bucket rows' headers share.
 */
object ActivityTransitions {

    /** The animations used where the caller names none. */
    private val defaultEnter = android.R.anim.fade_in
    private val defaultExit = android.R.anim.fade_out

    @JvmStatic
    fun options(context: Context, enterAnim: Int, exitAnim: Int): Bundle? =
        ActivityOptions.makeCustomAnimation(context, enterAnim, exitAnim).toBundle()

    @JvmStatic
    fun options(context: Context): Bundle? = options(context, defaultEnter, defaultExit)

    @JvmStatic
    fun transitionOptions(context: Context): Bundle? = options(context)

    @JvmStatic
    fun transitionOptions(context: Context, enterAnim: Int, exitAnim: Int): Bundle? = options(context, enterAnim, exitAnim)

    @JvmStatic
    fun defaultOptions(context: Context): Bundle? = options(context)

    @JvmStatic
    fun createOptions(context: Context): Bundle? = options(context)

    @JvmStatic
    fun makeOptions(context: Context): Bundle? = options(context)

    @JvmStatic
    fun createTransitionBundle(context: Context): Bundle? = options(context)

    /** A scene transition with no shared elements: the window's own transitions run. */
    @JvmStatic
    fun sceneTransitionOptions(activity: Activity): Bundle? =
        ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()

    @JvmStatic
    fun getOptions(activity: Context, finishEnter: Int, startExit: Int): Bundle? = options(activity, finishEnter, startExit)

    @JvmStatic
    fun animationOptions(context: Context, enterAnim: Int, exitAnim: Int): Bundle? = options(context, enterAnim, exitAnim)

    @JvmStatic
    fun makeCustomAnimation(context: Context, enterAnim: Int, exitAnim: Int): Bundle? = options(context, enterAnim, exitAnim)

    @JvmStatic
    fun customAnimation(context: Context, enterAnim: Int, exitAnim: Int): Bundle? = options(context, enterAnim, exitAnim)

    @JvmStatic
    fun customAnimationOptions(context: Context, enterAnim: Int, exitAnim: Int): Bundle = options(context, enterAnim, exitAnim)!!

    @JvmStatic
    fun animationBundle(context: Context, enterAnim: Int, exitAnim: Int): Bundle? = options(context, enterAnim, exitAnim)

    /** Animates a screen that is finishing or was started without options. */
    @JvmStatic
    fun overrideTransition(activity: Activity, enterAnim: Int, exitAnim: Int) {
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(enterAnim, exitAnim)
    }

    // Scroll state of the bucket row headers; 0 means not yet set.

    @JvmField
    var initialX = 0

    @JvmField
    var currentX = 0

    @JvmField
    var maxX = 0

    @JvmField
    var scrollOffset = 0

    /**
     * Moves the header to x: the guideline that the header views hang on follows x, less
     * scrollOffset. Without a guideline the views are shifted by how far x is from initialX.
     */
    @JvmStatic
    fun applyOffset(
        x: Int,
        compactButton: View?,
        description: View?,
        button: View?,
        title: View?,
        guideline: View?,
        extra: View?
    ) {
        if (guideline is Guideline) {
            guideline.setGuidelineBegin(maxOf(0, x - scrollOffset))
        } else {
            val shift = (x - initialX).toFloat()
            for (view in listOf(compactButton, description, button, title, extra)) view?.translationX = shift
        }
    }
}

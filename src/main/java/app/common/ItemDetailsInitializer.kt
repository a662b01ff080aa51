package app.common

import android.app.Activity
import androidx.fragment.app.Fragment
import launch.goIntoLaunchingScreen

/**
 * Small deferred actions of several screens, chosen by kind; the result type is the one the
 * caller expects. Kinds 11 (demographics) and 29 (bring back the magic): the session is no longer
 * valid, so the app restarts from its launcher. Kind 12: the demographics thanks screen's button
 * closes the survey.
 */
class ItemDetailsInitializer<T>(private val target: Any, private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        when (kind) {
            11, 29 -> goIntoLaunchingScreen(target as Activity)
            12 -> (target as Fragment).requireActivity().finish()
        }
        return Unit as T
    }
}

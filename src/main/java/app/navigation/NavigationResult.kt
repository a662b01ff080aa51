package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** What a view model asks its screen to do next. */
sealed class NavigationResult {
    /** Nothing to open: the screen stays as it is. */
    object Stay : NavigationResult()
}

/**
 * Opens [target] with [extras]. [forward] picks the opening (or else the closing) transition;
 * [clearTask] finishes the whole task behind the new screen, [finishActivity] only this screen.
 */
class NavigateTo(
    private val target: Class<*>,
    private val extras: Bundle? = null,
    val forward: Boolean = true,
    val clearTask: Boolean = false,
    val finishActivity: Boolean = false,
) : NavigationResult() {
    fun intent(context: Context): Intent = Intent(context, target).also { intent -> extras?.let { intent.putExtras(it) } }

    /** The same intent, under the name the deep-link and launch screens use. */
    fun createIntent(context: Context): Intent = intent(context)

    /** [clearTask], as the deep-link screen reads it. */
    val finishAll: Boolean get() = clearTask

    /** [clearTask], as the launch screen reads it. */
    val clearBackStack: Boolean get() = clearTask
}

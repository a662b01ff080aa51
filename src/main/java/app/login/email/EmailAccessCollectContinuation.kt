package app.login.email

import com.app.tgtg.activities.login.email.EmailAccessActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the activity's inset state and applies it to the header and the content.
 */
suspend fun CoroutineScope.collectEmailAccessInsets(activity: EmailAccessActivity) {
    // collect suspends until the scope is cancelled, and each emission reapplies both insets.
    activity.uiFlow.collect { insets ->
        applyTopInset(insets.headerInsets, activity.binding.header)
        applyBottomInset(insets.contentInsets, activity.binding.content)
    }
}

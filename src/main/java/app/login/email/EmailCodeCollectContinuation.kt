package app.login.email

import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the activity's inset state and applies it to the header and the content.
 */
suspend fun CoroutineScope.collectEmailCodeInsets(activity: EmailCodeAccessActivity) {
    // collect suspends until the scope is cancelled, and each emission reapplies both insets.
    activity.uiFlow.collect { insets ->
        applyTopInset(insets.headerInsets, activity.binding.header)
        applyBottomInset(insets.contentInsets, activity.binding.content)
    }
}

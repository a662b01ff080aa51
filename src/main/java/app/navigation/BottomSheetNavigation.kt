package app.navigation

import android.os.Bundle

/**
 * Opens a bottom sheet over the current screen: a new [fragmentClass] (a BottomSheetDialogFragment
 * with a no-argument constructor) given [arguments].
 */
class BottomSheetNavigation(
    val fragmentClass: Class<*>,
    val arguments: Bundle? = null,
) : NavigationResult()

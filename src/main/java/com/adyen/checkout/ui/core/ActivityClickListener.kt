package com.adyen.checkout.ui.core

import android.os.SystemClock
import android.view.View
import com.app.tgtg.activities.login.LoginActivity

/**
 * Click listener bound to a screen; [kind] selects it. 6: a tap on the landing image makes it
 * bounce; taps that follow each other within TAP_SERIES_MS count as one series in the screen's
 * clickCount, and each tap of a series bounces a little further. 9: the search list's sort bar.
 */
class ActivityClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> {
                val activity = target as LoginActivity
                val now = SystemClock.elapsedRealtime()
                activity.clickCount = if (now - activity.lastClickTime <= TAP_SERIES_MS) activity.clickCount + 1 else 1
                activity.lastClickTime = now
                val scale = 1.0f + 0.03f * activity.clickCount.coerceAtMost(5)
                view.animate().cancel()
                view.animate().scaleX(scale).scaleY(scale).setDuration(100L)
                    .withEndAction { view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L) }
            }
            // 9: the search list's sort bar switches to the next sort option and reloads the list.
            9 -> {
                val fragment = target as app.discover3.SearchFragment
                val filter = androidx.lifecycle.ViewModelProvider(fragment.requireActivity())[app.filter.ui.FilterViewModel::class.java]
                    .filtersRepository.filter
                val options = com.app.tgtg.model.local.SortOption.entries
                filter.sortOption = options[(filter.sortOption.ordinal + 1) % options.size]
                fragment.resetList()
            }
            // 22: the tracking-consent detail's close button.
            22 -> (target as android.app.Activity).finishAfterTransition()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    private companion object {
        const val TAP_SERIES_MS = 500L
    }
}

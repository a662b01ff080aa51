package com.app.tgtg.activities.main.fragments.discover

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import settings.AppSettings2

/**
 * The layout manager Discover gives its bucket list while the search panel is open or closed:
 * with [disabled] set the list does not scroll under the panel.
 */
class `FragmentDiscover$disableEnableScrollingRV$1`(
    private val disabled: Boolean,
    context: Context = AppSettings2.context,
) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean = !disabled && super.canScrollVertically()
}

package com.adyen.checkout.card.internal.ui.view

import android.widget.CompoundButton
import app.filter.ui.FilterDialogFragment

/**
 * A switch's change listener, chosen by [kind]: 2 is the filter sheet's availability switch,
 * which is on while sold-out items are shown.
 */
class c_2(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            2 -> {
                val fragment = target as FilterDialogFragment
                fragment.filterViewModel.filtersRepository.pendingFilter.showOnlyAvailable = !isChecked
                fragment.refreshItemCount()
            }
        }
    }
}

/*
 * Opens a bottom-sheet dialog fully expanded as soon as it shows, for listeners of kind 2. Any
 * other kind does nothing.
 */
package app.common.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Runs when a dialog shows, chosen by [kind]: 2 opens the filter sheet fully at once. */
class DialogShowListener(private val owner: Any, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            2 -> {
                val sheet = (dialog as BottomSheetDialog)
                    .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
                val behavior = BottomSheetBehavior.from(sheet)
                // Skipping the collapsed state means dragging the expanded sheet down hides it
                // rather than stopping at the peek height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}

package popups

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.app.tgtg.R
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * Tells the user that a store cancelled [order]. The positive button opens the order; when
 * [showRecommendation] is set a second button opens the recommended [item] instead.
 * [onDismiss] runs whenever the popup closes.
 */
class StoreCancellationPopup(
    private val order: BriefOrder,
    private val onDismiss: () -> Unit,
    private val onOpenOrder: () -> Unit,
    private val showRecommendation: Boolean,
    private val item: BasicItem,
    private val onItemClick: () -> Unit,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.store_cancellation_title)
            .setMessage(R.string.store_cancellation_message)
            .setPositiveButton(R.string.store_cancellation_open_order) { _, _ -> onOpenOrder() }
        if (showRecommendation) {
            builder.setNegativeButton(R.string.store_cancellation_recommendation) { _, _ -> onItemClick() }
        }
        return builder.create()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }
}

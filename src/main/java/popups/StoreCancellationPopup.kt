package popups

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.app.tgtg.R
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * Tells the user that a store cancelled an order. The positive button opens the order; when
 * showRecommendation is set a second button opens the recommended item instead.
 * [onDismiss] runs whenever the popup closes. Only showRecommendation is kept in the arguments:
 * a popup that the system re-creates shows again, but its buttons only close it.
 */
class StoreCancellationPopup() : DialogFragment() {

    private var onDismiss: (() -> Unit)? = null
    private var onOpenOrder: (() -> Unit)? = null
    private var onItemClick: (() -> Unit)? = null

    constructor(
        order: BriefOrder,
        onDismiss: () -> Unit,
        onOpenOrder: () -> Unit,
        showRecommendation: Boolean,
        item: BasicItem,
        onItemClick: () -> Unit,
    ) : this() {
        arguments = bundleOf("showRecommendation" to showRecommendation)
        this.onDismiss = onDismiss
        this.onOpenOrder = onOpenOrder
        this.onItemClick = onItemClick
    }

    private val showRecommendation: Boolean
        get() = requireArguments().getBoolean("showRecommendation")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.store_cancellation_title)
            .setMessage(R.string.store_cancellation_message)
            .setPositiveButton(R.string.store_cancellation_open_order) { _, _ -> onOpenOrder?.invoke() }
        if (showRecommendation) {
            builder.setNegativeButton(R.string.store_cancellation_recommendation) { _, _ -> onItemClick?.invoke() }
        }
        return builder.create()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}

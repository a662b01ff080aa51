package checkoutsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The checkout sheet for an item. Payment is a service that isn't had here: the sheet names the
 * item and says that paying is not available, so no order is ever placed from it. [onDismiss]
 * runs when the sheet closes; the rest is kept in the arguments, so the system can re-create the
 * sheet (without [onDismiss]).
 */
class CheckoutSheet() : BottomSheetDialogFragment() {

    private var onDismiss: (() -> Unit)? = null

    constructor(
        item: BasicItem,
        enterFrom: String?,
        returnUrl: String,
        fillerType: String?,
        onDismiss: (() -> Unit)?,
    ) : this() {
        arguments = bundleOf("item" to item, "enter_from" to enterFrom, "return_url" to returnUrl, "fillerType" to fillerType)
        this.onDismiss = onDismiss
    }

    private val item: BasicItem
        get() = BundleCompat.getParcelable(requireArguments(), "item", BasicItem::class.java)!!
    val enterFrom: String?
        get() = requireArguments().getString("enter_from")
    val returnUrl: String
        get() = requireArguments().getString("return_url")!!
    val fillerType: String?
        get() = requireArguments().getString("fillerType")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        text.gravity = Gravity.CENTER
        val padding = (24 * resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.text = getString(R.string.checkout_unavailable, item.information.name ?: "")
        return text
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}

/** Builds the checkout sheet of an item. */
object CheckoutSheetFactory {
    fun newInstance(
        item: BasicItem,
        enterFrom: String?,
        returnUrl: String,
        fillerType: String?,
        onDismiss: (() -> Unit)? = null,
    ): CheckoutSheet = CheckoutSheet(item, enterFrom, returnUrl, fillerType, onDismiss)
}

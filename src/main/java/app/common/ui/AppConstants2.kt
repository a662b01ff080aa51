package app.common.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The checkout sheet of an item. Its arguments (made by AppHelpers) carry the item ("item"),
 * where it was opened from ("enter_from"), the payment return URL ("return_url") and how it
 * opens: after an aborted checkout ("user_aborted"), with no payment provider installed
 * ("no_provider_installed"), or for a filler type ("fillerType"). [onCloseCheckout] is told when
 * the sheet closes.
 */
open class AppConstants2 : BottomSheetDialogFragment() {

    var onCloseCheckout: LifecycleCallback? = null

    /** The behaviour of the sheet, once its dialog is shown. */
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(requireContext())

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior = (dialog as? BottomSheetDialog)?.behavior
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCloseCheckout?.onComplete()
    }

    companion object {
        @JvmField
        val stability: Int = 0
    }
}

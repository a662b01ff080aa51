package app.common.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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

    /**
     * Composes the sheet's [text] with [composer] and the [changed] flags of the caller's restart
     * block.
     */
    fun Content(changed: Int, composer: Composer, text: String) {
        val content: @Composable () -> Unit = { Text(text) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    companion object {
        @JvmField
        val stability: Int = 0
    }
}

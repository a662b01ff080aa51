package H4

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.app.tgtg.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import core.LocalStore

/**
 * Bottom sheet that asks for tracking consent at first launch. Either answer is stored in the
 * tracking settings, and then [onAnswered] lets the caller go on.
 */
class ConsentSheet : BottomSheetDialogFragment() {
    private var onAnswered: (() -> Unit)? = null
    private var onSettings: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.startup_consent_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.consentAccept).setOnClickListener { answer(true) }
        view.findViewById<Button>(R.id.consentNecessaryOnly).setOnClickListener { answer(false) }
        // An answer given before shows as the selected choice.
        LocalStore(requireContext()).storedChoice()?.let {
            view.findViewById<Button>(if (it) R.id.consentAccept else R.id.consentNecessaryOnly).isSelected = true
        }
        val settings = view.findViewById<Button>(R.id.consentSettings)
        val openSettings = onSettings
        if (openSettings == null) {
            settings.visibility = View.GONE
        } else {
            settings.setOnClickListener { openSettings() }
        }
    }

    private fun answer(trackingAllowed: Boolean) {
        LocalStore(requireContext()).saveConsent(trackingAllowed)
        val next = onAnswered
        onAnswered = null
        dismissAllowingStateLoss()
        next?.invoke()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A sheet closed without an answer stores nothing; the start goes on and asks again next time.
        onAnswered?.invoke()
        onAnswered = null
    }

    companion object {
        private const val TAG = "ConsentSheet"

        /**
         * Shows the sheet. [fromDeepLink] tells that a deep link is waiting (kept in the sheet's
         * arguments); [blocking] makes the sheet stay until it is answered; [onSettings], if set,
         * adds a button that opens the detailed consent settings. [mask] is the caller's default-
         * argument mask and changes nothing here.
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            fromDeepLink: Boolean,
            blocking: Boolean,
            onSettings: (() -> Unit)?,
            onAnswered: () -> Unit,
            @Suppress("UNUSED_PARAMETER") mask: Int,
        ) {
            val sheet = ConsentSheet()
            sheet.arguments = bundleOf("fromDeepLink" to fromDeepLink)
            sheet.isCancelable = !blocking
            sheet.onSettings = onSettings
            sheet.onAnswered = onAnswered
            sheet.show(fragmentManager, TAG)
        }
    }
}

/*
 * Shows a dialog saying a payment method is not supported, with the method's name, an optional
 * icon and an OK button. onCreateView looks up the required child views and stores them in a
 * binding. onViewCreated then fills them from the arguments paymentMethodName and
 * paymentMethodIcon, so it depends on binding having been set first. Tapping OK is routed to a
 * click dispatcher built with this fragment and code 24.
 */
package app.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import app.binding.DialogPaymentBinding
import app.common.DimensionUtils
import app.imageloading.ImageRequestBuilder
import app.store.preview.ClickDispatcher
import app.ui.compose.StringFormatHelper
import com.app.tgtg.R
import app.common.ViewExtensions
import images.ImageLoaders
import Ia.ViewFinder

class PaymentMethodDialogFragment : DialogFragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: DialogPaymentBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the backdrop theme in onCreate so that it is in place before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.WarnMeDialogBackDropStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container. On success, the binding below returns this
        // same root.
        val rootView = inflater.inflate(R.layout.dialog_payment_method, container, false)
        // Tracks which view is being looked up so a missing one can be reported
        var missingId = R.id.description
        val description = ViewFinder.findChildView(R.id.description, rootView) as TextView?
        if (description != null) {
            // Each lookup first advances missingId, so on failure it names the first absent view.
            // For example, if okBtn is missing, the message names okBtn and not title.
            missingId = R.id.guideline
            val guideline = ViewFinder.findChildView(R.id.guideline, rootView) as Guideline?
            if (guideline != null) {
                missingId = R.id.okBtn
                val okBtn = ViewFinder.findChildView(R.id.okBtn, rootView) as Button?
                if (okBtn != null) {
                    missingId = R.id.paymentIcon
                    val paymentIcon = ViewFinder.findChildView(R.id.paymentIcon, rootView) as ImageView?
                    if (paymentIcon != null) {
                        missingId = R.id.title
                        val title = ViewFinder.findChildView(R.id.title, rootView) as TextView?
                        if (title != null) {
                            // The root must be a ConstraintLayout or this cast throws.
                            binding = DialogPaymentBinding(
                                rootView as ConstraintLayout, description, guideline, okBtn, paymentIcon, title,
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be showing as a dialog with a window, or the !! throws.
        dialog?.window!!.setWindowAnimations(R.style.PaymentMethodDialogAnimationStyle)

        // requireArguments throws when no arguments were set, while a missing key just yields
        // null.
        val paymentMethodName: String? = requireArguments().getString("paymentMethodName")
        val paymentMethodIcon: String? = requireArguments().getString("paymentMethodIcon")

        // Passes the method name, possibly null, as the argument for the not-supported text shown
        // in the title view.
        StringFormatHelper.formatInto(
            arrayOf<Any?>(paymentMethodName),
            1, getString(R.string.payment_method_is_not_supported), "format(...)", binding.title as TextView,
        )

        val okBtn = binding.okBtn as Button
        okBtn.text = getString(R.string.payment_method_got_it)

        val paymentIcon = binding.paymentIcon as ImageView
        // Loads the icon only for a non-empty value. A failed load shows the no-image placeholder.
        if (!DimensionUtils.isNullOrEmpty(paymentMethodIcon)) {
            val imageLoader = ImageLoaders.get(paymentIcon.context)
            val request = ImageRequestBuilder(paymentIcon.context)
            request.data = paymentMethodIcon
            request.target(paymentIcon)
            request.errorResId = R.drawable.no_image_placeholder
            request.errorDrawable = null
            imageLoader.enqueue(request.build())
        }

        ViewExtensions.setOnClickAction(
            okBtn,
            ClickDispatcher(this, 24),
        )
    }

    /** A parent fragment that wants to know when the user confirmed the payment method. */
    interface ApeListener {
        fun onConfirm()
    }
}

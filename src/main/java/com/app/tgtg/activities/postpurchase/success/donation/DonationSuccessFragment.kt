/*
 * Shows the success screen after a donation. onCreateView inflates a layout, binds its views by
 * hand into donationSuccessBinding and returns the root. onViewCreated then wires the continue
 * button and starts the Lottie animation. onDestroyView drops the binding again. onViewCreated
 * dereferences the binding with !!, so it relies on onCreateView having stored it first.
 */
package com.app.tgtg.activities.postpurchase.success.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import app.deeplink2.SwitchAction
import app.binding.DonationSuccessBinding as DialogPaymentBinding
import emailstep.PostPurchaseFragment as BaseSuccessFragment
import app.common.ViewExtensions
import purchaseflow.ArchiveHandler
import app.common.DimensionUtils
import bindingutil.ViewBindings

class DonationSuccessFragment:
    BaseSuccessFragment() {

    companion object {

        const val DEFAULT_INDEX = 0

    }

    /**
     * Comes from activityViewModels, so this is the instance shared by every fragment of the host
     * activity, not one private to this fragment.
     */
    val viewModel: ArchiveHandler by activityViewModels()

    /**
     * Holds the bound views from a successful onCreateView until onDestroyView. It is null before
     * the first and after the last of these.
     */
    private var donationSuccessBinding: DialogPaymentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        DimensionUtils.setStatusBarColor(requireActivity().window, requireActivity(), R.color.white, true)

        // Inflated with no parent and attachToRoot false; the fragment framework attaches the
        // returned root itself.
        val view = layoutInflater.inflate(2131558823, null, false)

        // bind the views by hand and report the first one that is missing
        var missingId = 2131361920
        val animationView = ViewBindings.findChildViewById(2131361920, view) as LottieAnimationView?
        if (animationView != null) {
            // missingId is moved ahead before each lookup, so if that lookup returns null the
            // exception below names exactly that view.
            missingId = 2131362028
            val continueButton = ViewBindings.findChildViewById(2131362028, view) as Button?
            if (continueButton != null) {
                missingId = 2131362398
                val messageText = ViewBindings.findChildViewById(2131362398, view) as TextView?
                if (messageText != null) {
                    // The root is cast to ConstraintLayout and is passed twice to the binding,
                    // once as its root and once as a child layout.
                    val rootLayout = view as ConstraintLayout
                    missingId = 2131363950
                    val headerText = ViewBindings.findChildViewById(2131363950, view) as TextView?
                    if (headerText != null) {
                        donationSuccessBinding = DialogPaymentBinding(rootLayout, animationView, continueButton, messageText, rootLayout, headerText, 4)
                        return donationSuccessBinding!!.root
                    }
                }
            }
        }
        // Only reached when a lookup failed; missingId then holds the id of the first missing
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Releases the view references so the binding does not outlive the view hierarchy it
        // points into.
        donationSuccessBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        ViewExtensions.onClick(donationSuccessBinding!!.btnContinue as Button, SwitchAction(this, 28))

        (donationSuccessBinding!!.lottieAnimation as LottieAnimationView).playAnimation()

    }

}

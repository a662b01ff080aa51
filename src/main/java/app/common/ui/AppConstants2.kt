package app.common.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.account.viewmodel.AuthRepository
import app.country.AlertDialogBuilder
import app.di.ActivityLauncher
import app.support2.AppHelpers
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject

/**
 * The checkout sheet of an item. Its arguments (made by AppHelpers) carry the item ("item"),
 * where it was opened from ("enter_from"), the payment return URL ("return_url") and how it
 * opens: after an aborted checkout ("user_aborted"), with no payment provider installed
 * ("no_provider_installed"), or for a filler type ("fillerType"). It shows the quantity, the price
 * and the item's payment methods; paying reserves the bags (the order) and hands the payment to
 * the payment sheet ("PaymentFragment"), which then takes over [onCloseCheckout]. [onCloseCheckout]
 * is told when the checkout closes.
 */
open class AppConstants2 : BottomSheetDialogFragment() {

    var onCloseCheckout: LifecycleCallback? = null

    /** The behaviour of the sheet, once its dialog is shown. */
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    val viewModel: AuthRepository by activityViewModels()

    fun paymentViewModel(): AuthRepository = viewModel

    /** Set while an abort that the sheet asked for waits for its answer. */
    var abortRequested = false

    lateinit var payButton: Button
    private lateinit var quantityText: TextView
    private lateinit var priceText: TextView
    private lateinit var methodGroup: RadioGroup

    private val item: BasicItem
        get() = (if (Build.VERSION.SDK_INT >= 33) requireArguments().getParcelable("item", BasicItem::class.java)
        else @Suppress("DEPRECATION") requireArguments().getParcelable("item"))!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val limit = minOf(item.itemsAvailable, item.userPurchaseLimit ?: item.itemsAvailable)
        quantityText = TextView(context)
        priceText = TextView(context)
        methodGroup = RadioGroup(context)
        payButton = Button(context).apply {
            setText(R.string.checkout_pay)
            setOnClickListener { pay() }
        }
        fun step(label: String, by: Int) = Button(context).apply {
            text = label
            setOnClickListener { setQuantity((viewModel.quantity + by).coerceIn(1, maxOf(1, limit))) }
        }
        val quantityRow = LinearLayout(context).apply {
            addView(step("-", -1))
            addView(quantityText)
            addView(step("+", 1))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = item.information.name })
            addView(quantityRow)
            addView(priceText)
            addView(methodGroup)
            addView(payButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new sheet starts at the bags asked for ("quantity", else one); a recreated one keeps the quantity chosen.
        setQuantity(if (savedInstanceState == null) requireArguments().getInt("quantity", 1) else viewModel.quantity)
        payButton.isEnabled = false
        if (requireArguments().getBoolean("no_provider_installed")) view.post(CheckoutRunnable(this, 0))
        viewLifecycleOwner.lifecycleScope.launch { PaymentMethodsStateObserver(viewModel, this@AppConstants2).observe() }
        viewLifecycleOwner.lifecycleScope.launch { AbortStateObserver(viewModel, this@AppConstants2).observe() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadPaymentMethods(item)
            viewModel.paymentMethods.value.forEachIndexed { index, method ->
                methodGroup.addView(RadioButton(requireContext()).apply {
                    id = View.generateViewId()
                    text = method.displayName()
                    tag = method
                    isChecked = index == 0
                })
            }
            // A donation is paid with the charity's own method when the item offers one.
            if (requireArguments().getBoolean("isDonation")) selectCharityPaymentMethod(this@AppConstants2)
            viewModel.selectedMethod.value?.let { methodGroup.findViewWithTag<RadioButton>(it)?.isChecked = true }
            payButton.isEnabled = true
        }
    }

    private fun setQuantity(quantity: Int) {
        viewModel.quantity = quantity
        quantityText.text = quantity.toString()
        val price = item.information.itemPrice
        priceText.text = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(price.currency) }
            .format(price.value * quantity)
    }

    /** Reserves the bags, then hands the payment with the chosen method to the payment sheet. */
    fun pay() {
        val method = methodGroup.findViewById<View>(methodGroup.checkedRadioButtonId)?.tag as PaymentMethods? ?: return
        payButton.isEnabled = false
        lifecycleScope.launch {
            if (!viewModel.createOrder()) {
                CheckoutRunnable(this@AppConstants2, 1).run()
                payButton.isEnabled = true
                return@launch
            }
            val callback = onCloseCheckout
            onCloseCheckout = null
            AppHelpers.createPaymentFlowFragment(
                method,
                requireArguments().getString("return_url").orEmpty(),
                requireArguments().getBoolean("isDonation"),
                item.information.itemId.value,
                callback,
            ).show(parentFragmentManager, "PaymentFragment")
            dismissAllowingStateLoss()
        }
    }

    /** Shows the alert [title] with [message] (none when null) over the sheet's screen. */
    fun showMessage(title: Int, message: Int?) {
        AlertDialogBuilder(requireActivity()).apply {
            setTitle(title)
            message?.let { setMessage(it) }
            setPositiveButton(android.R.string.ok)
            show()
        }
    }

    /** Shows the alert [title] with [message] over the sheet. */
    fun showError(title: Int, message: Int) = showMessage(title, message)

    /** Notes a step of the checkout in the app's log. */
    fun log(message: String) = Logger.log("Checkout: $message")

    /** Opens a link that the sheet shows in the app's web view. */
    fun onLinkClicked(link: String) = ActivityLauncher.openUrl(requireActivity(), "checkoutLink", link, null)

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

/** The method's name as its provider payload gives it, else its provider. */
private fun PaymentMethods.displayName(): String =
    adyenPayload?.let { runCatching { JSONObject(it).optString("name") }.getOrNull() }?.takeIf { it.isNotEmpty() }
        ?: paymentProvider?.name.orEmpty()

/** The checkout sheet, under the name its callbacks use. */
typealias CheckoutBottomSheet = AppConstants2

/*
 * Adapts six different callbacks to one single-argument function type. The integer id picks a
 * branch in invoke, and the four untyped slots hold the values that branch captured, cast back to
 * the types it expects when it runs. The branches cover donation decline or checkout,
 * payment-method selection, checkout route registration, active-order banners, a charity message
 * popup and seek bar wiring. The input is also specific to each branch (a Boolean, PaymentMethods,
 * NavGraphBuilder, order list, View or SeekBarBinding), so a caller must pair each id with the
 * matching slot and input types, or a cast throws ClassCastException.
 */
package app.donation.viewmodel

import T.X1_2
import W.k0_2
import W.v1_2
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.banner.BannerController
import app.itemview.BaseItemViewModel
import app.binding.SeekBarBinding
import app.checkout.CheckoutFragment
import app.common.ui.ResetFlagAfterDelay
import app.checkout.viewmodel.AuthMethodsCoroutine
import app.common.action.CloseScreenAction
import app.country.ItemCheckoutListener
import app.country.PaymentMethodDialogFragment
import app.country.SatispayPaymentFragment
import app.main.orders.ListOrdersCoroutine
import app.seekbar.SeekBarViewModel
import app.seekbar.listener.SeekListener
import app.support.ItemNavigator
import app.support2.AppHelpers
import app.util.isNotNullOrEmpty
import atd.am.a_2
import com.adyen.checkout.components.core.action.Action
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.model.remote.item.response.CharityItem
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.SatispayPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Handles one of several callbacks, chosen by [id], with up to four captured values.
class CheckoutCallback(val id: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) : (Any?) -> Any {

    /**
     * Builds the seek bar callback with id 5. The parameters arrive as scope, function, view
     * model, state but are stored in slots first, second, third, fourth, so the function lands in
     * fourth, where branch 5 casts it back.
     */
    constructor(first: CoroutineScope, fourth: Function0<*>, second: SeekBarViewModel, third: k0_2) : this(5, first, second, third, fourth)

    /**
     * Every branch returns Unit. Ids 0 to 5 have their own branch, and any other id falls through
     * to the Satispay branch.
     */
    override fun invoke(input: Any?): Any {
        when (id) {
            0 -> {
                val viewModel = first as BaseItemViewModel
                val item = second as CharityItem
                val context = third as Context
                val function = fourth as Function0<*>
                // True means the user confirmed declining the donation, and false opens checkout
                // for the charity item.
                if (input as Boolean) {
                    // The captured function is wrapped in a close-screen action and handed to the
                    // decline coroutine, which is launched in the view model scope and so is
                    // cancelled along with the view model.
                    val closeScreen = CloseScreenAction(17, function)
                    viewModel.trackEvent(AnalyticsEvent.ACTION_CONFIRM_DECLINE)
                    viewModel.viewModelScope.launch(block = DeclineDonationCoroutine(viewModel, closeScreen))
                } else {
                    val checkout = AppHelpers.newCheckoutFragment(
                        item,
                        viewModel.savedStateHandle.get<String>("enter_from"),
                        "https://charity.shop.example",
                        isBackBlockingDialog = true,
                        listener = CheckoutListener(),
                    )
                    // The context must be an AppCompatActivity, because the fragment is shown on
                    // its support fragment manager.
                    checkout.show((context as AppCompatActivity).supportFragmentManager, "CHECKOUT")
                    val value = viewModel.charityItem.value
                    // The current charity item is read through safe calls, so if it is not loaded
                    // the item, store and type attributes are sent as null, while IS_DONATION is
                    // always false here.
                    viewModel.trackEventWithAttributes(
                        AnalyticsEvent.CORE_PURCHASE_STARTED,
                        mapOf(
                            AnalyticsAttribute.IS_DONATION to false,
                            AnalyticsAttribute.ITEM_ID to value?.information?.itemId?.value,
                            AnalyticsAttribute.STORE_ID to value?.store?.storeId?.value,
                            AnalyticsAttribute.ITEM_TYPE to value?.itemTypeForTrackingValue(),
                        ),
                    )
                }
            }
            1 -> {
                val scope = first as CoroutineScope
                val fragment = second as CheckoutFragment
                val sheetState = third as X1_2
                val flag = fourth as MutableState<Boolean>
                val methods = input as PaymentMethods
                // The flag reset is launched before the branch, so it runs whichever path the
                // selected method takes.
                scope.launch(block = ResetFlagAfterDelay(sheetState, flag))

                // Only a fake-door method without vouchers shows the informational dialog, and
                // every other selection goes to the view model's authorization coroutine.
                if (methods.paymentType == PaymentType.FAKE_DOOR && !methods.hasVouchersEnabled) {
                    val bundle = Bundle()
                    // The icon and name are added only when present, so the dialog may receive an
                    // empty bundle.
                    methods.icons?.largeIcons?.get(0)?.url?.let { bundle.putString("paymentMethodIcon", it) }
                    methods.recurringInfo?.getDisplayValueFromPaymentType(PaymentType.FAKE_DOOR)?.let {
                        bundle.putString("paymentMethodName", it)
                    }
                    val dialog = PaymentMethodDialogFragment()
                    dialog.arguments = bundle
                    fragment.paymentMethodDialog = dialog
                    dialog.show(fragment.childFragmentManager, "ape_view")
                } else {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch(block = AuthMethodsCoroutine(viewModel, methods))
                }
            }
            2 -> {
                val route = first as String
                val fragment = second as CheckoutFragment
                val state = third as v1_2
                val flag = fourth as MutableState<Boolean>
                // Registers the checkout flow destination on the navigation graph being built,
                // with the route and the captured values passed on to the content callback.
                ItemNavigator.addRoute(input as NavGraphBuilder, route, "checkout_flow", a_2(4, fragment, state, flag))
            }
            3 -> {
                val activity = first as MainActivity
                val controller = second as BannerController
                val ref = third as Ref.IntRef
                val order = fourth as Order
                val list = input as List<*>

                // The old banner is cleared before the list is checked, so a null or empty order
                // list leaves no banner showing.
                activity.resetOrderBanner()
                controller.reset(activity.binding!!)

                if (list.isNotNullOrEmpty()) {
                    controller.showActiveOrders(activity.binding!!, activity.viewModel.currentState(), ref.element, a_2(6, activity, list, order), list)

                    // The coroutine job is kept in ordersJob on the activity and runs on the main
                    // dispatcher, tied to the activity lifecycle scope.
                    activity.ordersJob = activity.lifecycleScope.launch(Dispatchers.Main, block = ListOrdersCoroutine(list, activity, order))
                }
            }
            4 -> {
                val inputRef = first as Ref.ObjectRef<*>
                val errorRef = second as Ref.ObjectRef<*>
                val activity = third as CharityOrderActivity
                val window = fourth as PopupWindow
                input as View
                // Messages shorter than three characters are rejected. For example, "ab" has
                // length 2, so the error text is shown and the popup stays open.
                if ((inputRef.element as EditText).length() < 3) {
                    (errorRef.element as TextView).visibility = View.VISIBLE
                } else {
                    // The message is stored on the view model before submitMessage is called, and
                    // only then does the popup close.
                    activity.viewModel.message = (inputRef.element as EditText).text.toString()
                    activity.submitMessage()
                    window.dismiss()
                }
            }
            5 -> {
                val scope = first as CoroutineScope
                val function = fourth as Function0<*>
                val viewModel = second as SeekBarViewModel
                val state = third as k0_2
                val binding = input as SeekBarBinding
                // Installs on the binding's seek bar a SeekListener built from all four captured
                // values plus the binding.
                binding.seekBar.setOnSeekBarChangeListener(SeekListener(state, viewModel, binding, function, scope))
            }
            else -> {
                // Any id outside 0 to 5 lands here. The clicked view is only cast, and the
                // Satispay action is forwarded only when the hosting activity implements
                // ItemCheckoutListener; otherwise nothing happens.
                val fragment = first as SatispayPaymentFragment
                val provider = second as PaymentProvider
                val action = third as Action
                val payload = fourth as SatispayPayload
                input as View
                (fragment.activity as? ItemCheckoutListener)?.handleSatispayAction(provider, action, payload)
            }
        }
        return Unit
    }
}

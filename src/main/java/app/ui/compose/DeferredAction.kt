/*
 * Stores a UI action as a no-argument function. kind picks one of twenty handlers, and p1, p2 and
 * p3 are cast to that handler's types only when invoke runs. The handlers launch coroutines in a
 * given scope or a view model's scope, write Compose state holders, record analytics events,
 * rebind list rows and start activities. Three handlers check connectivity first and take an
 * offline path instead. Every kind returns Unit, so callers use it only for its side effects.
 */
package app.ui.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.style.URLSpan
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.OptInPlacement as PopupTypeCompanion
import app.common.ActivityTransitions
import app.common.AppUtils
import app.common.ui.SheetController
import app.deeplink2.SwitchAction
import app.discover2.DiscoverBucketAdapter
import app.discover2.SeltaRiaViewHolder
import app.seltaria.FlashSaleAdapter
import app.seltaria.FlashSaleViewHolder
import app.manageaccount.LogoutCoroutine
import manageaccount.ManageAccountAction
import manageaccount.ManageAccountViewModel
import app.order.errors.OrderErrorType
import app.order.flow.ProfileManager
import app.order.screens.OrderContent
import app.order.surprisebag.SendInvitationCoroutine
import app.payment.PaymentFragment
import app.rewards.HiddenRewardCheck
import app.rewards.HiddenRewardUpdate
import W6.SpecialRewardsViewModel
import app.ui.common.DelayedStateUpdate
import app.ui.postpurchase.NextScreenAction
import app.ui.postpurchase.SendOrderConfirmedEmailJob
import app.ui.sheets.DismissCoroutine
import app.voucher.VoucherCoroutine
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.activities.postpurchase.email.AddEmailFragment
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.model.remote.item.response.CharityItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserGender
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * p1, p2 and p3 have no fixed type. Each kind's branch defines what they must hold, and a mismatch
 * throws at the cast when invoke runs, not at construction.
 */
class DeferredAction(
    val kind: Int,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
) : () -> Any? {
    /**
     * Takes arguments in the order p1, p3, p2, kind but stores them as kind, p1, p2, p3. This
     * matches branches such as kind 5, where p3 is a no-argument lambda and p2 a boolean state.
     */
    constructor(p1: Any?, p3: () -> Unit, p2: MutableState<Boolean>, kind: Int) : this(kind, p1, p2, p3)
    /**
     * Fixes kind at 15, the branch that runs p3 and then redeems if p2 is true.
     */
    constructor(p3: () -> Unit, p1: SpecialRewardsViewModel, p2: MutableState<Boolean>) : this(15, p1, p2, p3)
    override fun invoke(): Any? = when (kind) {
        0 -> invokeFirst((p1 as CoroutineScope), (p2 as SheetController), (p3 as () -> Unit))
        1 -> invokeSecond((p1 as ManageAccountViewModel), (p2 as Activity), (p3 as MutableState<Boolean>))
        2 -> invokeThird((p1 as Activity), (p2 as ManageAccountViewModel), (p3 as String))
        3 -> invokeFourth((p1 as Context), (p2 as CharityItem), (p3 as MutableState<Boolean>))
        4 -> invokeFifth((p1 as MutableState<Boolean>), (p2 as PaymentFragment), (p3 as State<PaymentMethods?>))
        5 -> invokeSixth((p1 as CoroutineScope), (p3 as () -> Unit), (p2 as MutableState<Boolean>))
        6 -> invokeSeventh((p1 as (String) -> Unit), (p2 as (String?) -> Unit), (p3 as MutableState<String>))
        7 -> invokeEighth((p1 as (String) -> Unit), (p2 as (DietaryPreferences) -> Unit), (p3 as DietaryPreferences))
        8 -> invokeNinth((p1 as (String) -> Unit), (p2 as (UserGender) -> Unit), (p3 as UserGender))
        9 -> invokeTenth((p1 as FlashSaleViewHolder), (p2 as FlashSaleAdapter), (p3 as FlashSalesItem))
        10 -> invokeEleventh((p1 as SurpriseBagOrderActivity), (p2 as MutableState<OrderErrorType?>), (p3 as Order))
        11 -> invokeTwelfth((p1 as SurpriseBagOrderActivity), (p2 as MutableState<OrderErrorType?>), (p3 as MutableState<Boolean>))
        12 -> invokeThirteenth((p1 as SurpriseBagOrderActivity), (p2 as Order), (p3 as NavHostController))
        13 -> invokeFourteenth((p1 as AddEmailFragment), (p2 as MutableState<String>), (p3 as MutableIntState))
        14 -> invokeFifteenth((p1 as SeltaRiaViewHolder), (p2 as DiscoverBucketAdapter), (p3 as FlashSalesItem))
        15 -> invokeSixteenth((p1 as SpecialRewardsViewModel), (p2 as MutableState<Boolean>), (p3 as () -> Unit))
        16 -> invokeSeventeenth((p1 as CoroutineScope), (p2 as SheetController), (p3 as VoucherActivity))
        17 -> invokeEighteenth((p1 as ManageAccountViewModel), (p2 as MutableState<Boolean>), (p3 as () -> Unit))
        18 -> invokeNineteenth((p1 as (ManageAccountAction) -> Unit), (p2 as ManageAccountViewModel), (p3 as MutableIntState))
        else -> invokeTwentieth((p1 as ((String) -> Unit)?), (p2 as URLSpan), (p3 as TextView))
    }
    /**
     * The completion handler is attached to the launched job. It runs after hide finishes, and
     * also if the job is cancelled or fails.
     */
    private fun invokeFirst(p1: CoroutineScope, p2: SheetController, p3: () -> Unit): Unit {
        p1.launch { p2.hide() }.invokeOnCompletion(SheetCompletionHandler(1, p2, p3))
    }
    
    private fun invokeSecond(p1: ManageAccountViewModel, p2: Activity, p3: MutableState<Boolean>): Unit {
        // Order of steps: reset p3, record the log-out event, start LogoutCoroutine without
        // waiting for it, start LoginActivity in a new task, and finish this activity.
        p3.value = false
        p1.eventTrackingManager.track(AnalyticsEvent.ACTION_LOG_OUT, null)
        p1.viewModelScope.launch(block = LogoutCoroutine(p1))
        with(p2) {
            val intent = Intent(
                /* packageContext = */ p2,
                /* cls = */ LoginActivity::class.java
            ).apply {
                // Assigning flags replaces any earlier flags with NEW_TASK and CLEAR_TASK, which
                // make LoginActivity the root of a fresh task. addFlags then ORs in CLEAR_TOP.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("unauthorized", false)
                putExtra("deleted", false)
                putExtra("fromLogout", true)
            }
            startActivity(
                intent,
                ActivityTransitions.options(
                    /* context = */ p2,
                    /* enterAnim = */ 2130772020,
                    /* exitAnim = */ 2130772021
                )
            )
            // finish is called only after the LoginActivity start has been requested with its
            // transition options.
            finish()
        }
    }
    
    private fun invokeThird(p1: Activity, p2: ManageAccountViewModel, p3: String): Unit {
        when {
            // When online, opens the page under the key blog and passes the user's blogUrl as the
            // default. When offline, shows p3 as a short toast instead.
            AppUtils.isOnline(p1) -> {
                ProfileManager.openUrl(
                    /* activity = */ p1,
                    /* urlKey = */ "blog",
                    /* defaultUrl = */ p2.userRepository.getUser().blogUrl,
                    /* titleId = */ 2132019567
                )
            }
            else -> {
                android.widget.Toast.makeText(
                    /* context = */ p1,
                    /* text = */ p3,
                    /* duration = */ android.widget.Toast.LENGTH_SHORT
                ).show()
            }
        }
        
    }
    
    private fun invokeFourth(p1: Context, p2: CharityItem, p3: MutableState<Boolean>): Unit {
        val allergensInfo = p2.information.allergensInfo
        val internalUrl = allergensInfo?.url
        // A null allergensInfo or a null url skips the launch.
        if (internalUrl != null) {
            p1.startActivity(android.content.Intent(/* action = */ android.content.Intent.ACTION_VIEW, /* uri = */ android.net.Uri.parse(internalUrl)))
        }
        // Skipped if startActivity throws. If no activity can handle the URL, it throws and
        // p3 stays true.
        p3.value = false
        
    }
    
    private fun invokeFifth(p1: MutableState<Boolean>, p2: PaymentFragment, p3: State<PaymentMethods?>): Unit {
        // When p3 holds no PaymentMethods, sets p1 true and tracks the event with the item's
        // tracking type. That type is null when getItem returns null.
        if (p3.value == null) {
            p1.value = true
            p2.viewModel.trackEvent(
                AnalyticsEvent.ACTION_SELECT_OTHER_PAYMENT_METHOD,
                kotlin.collections.mapOf(
                    kotlin.Pair(
                        first = AnalyticsAttribute.ITEM_TYPE,
                        second = p2.viewModel.getItem()?.itemTypeForTrackingValue()
                    )
                )
            )
        } else {
            // When a payment method is present, startPayment is called before confirmPayment.
            p2.viewModel.startPayment(p2)
            p2.viewModel.confirmPayment()
        }
        
    }
    
    private fun invokeSixth(p1: CoroutineScope, p2: () -> Unit, p3: MutableState<Boolean>): Unit {
        // launch returns at once, so this method does not wait for DismissCoroutine, which
        // receives p2 and p3.
        p1.launch(block = DismissCoroutine(p2, p3))
    }
    
    private fun invokeSeventh(p1: (String) -> Unit, p2: (String?) -> Unit, p3: MutableState<String>): Unit {
        // Only an empty string counts as a skip. Whitespace such as "  " is reported as answer and
        // passed on unchanged. In both paths p1 gets the label before p2 gets the value.
        if (p3.value.length == 0) {
            p1("skip")
            p2(null)
        } else {
            p1("answer")
            p2(p3.value)
        }
        
    }
    
    private fun invokeEighth(p1: (String) -> Unit, p2: (DietaryPreferences) -> Unit, p3: DietaryPreferences): Unit {
        // Unlike kind 6 there is no skip path, so the preference is always reported as an answer.
        p1("answer")
        p2(p3)
        
    }
    
    private fun invokeNinth(p1: (String) -> Unit, p2: (UserGender) -> Unit, p3: UserGender): Unit {
        // Same pattern as kind 7, applied to the gender choice.
        p1("answer")
        p2(p3)
        
    }
    
    private fun invokeTenth(p1: FlashSaleViewHolder, p2: FlashSaleAdapter, p3: FlashSalesItem): Unit {
        // Rebinds the row for this item with the flag true and a null last argument. Kind 14 does
        // the same for the other holder type.
        p1.bindItemState(p2, p3, true, null)
        
    }
    
    private fun invokeEleventh(p1: SurpriseBagOrderActivity, p2: MutableState<OrderErrorType?>, p3: Order): Unit {
        when {
            // When offline, the only effect is recording GENERIC in p2. Nothing is sent or
            // tracked.
            !AppUtils.isOnline(p1) -> {
                p2.value = OrderErrorType.GENERIC
            }
            else -> {
                val viewModel = p1.viewModel
                // launch returns at once, so the event below is tracked when sending starts,
                // whatever the coroutine's outcome.
                viewModel.viewModelScope.launch(block = SendInvitationCoroutine(viewModel))
                p1.viewModel.trackEvent(
                    AnalyticsEvent.ACTION_SEND_INVITATION,
                    kotlin.collections.mapOf(
                        kotlin.Pair(
                            first = AnalyticsAttribute.ORDER_ID,
                            second = p3.orderId
                        )
                    )
                )
            }
        }
    }
    
    private fun invokeTwelfth(p1: SurpriseBagOrderActivity, p2: MutableState<OrderErrorType?>, p3: MutableState<Boolean>): Unit {
        when {
            // When offline, sets GENERIC in p2 and leaves p3 untouched. When online, the only
            // effect is setting p3 true.
            !AppUtils.isOnline(p1) -> {
                p2.value = OrderErrorType.GENERIC
            }
            else -> {
                p3.value = true
            }
        }
    }
    
    private fun invokeThirteenth(p1: SurpriseBagOrderActivity, p2: Order, p3: NavHostController): Unit {
        // The event is tracked before the itemId check, so it is sent even when no navigation
        // happens. The attribute is the count of inventory updates, or null when that list is
        // null.
        p1.viewModel.trackEvent(
            AnalyticsEvent.SCREEN_ORDER_INVENTORY,
            kotlin.collections.mapOf(
                kotlin.Pair(
                    first = AnalyticsAttribute.DONATION_INVENTORY_UPDATES,
                    second = p1.viewModel.inventory.updates.value?.size
                )
            )
        )
        val itemId = p2.itemId
        if (itemId != null) {
            p3.navigate(OrderContent(itemId, true))
        }
        
    }
    
    private fun invokeFourteenth(p1: AddEmailFragment, p2: MutableState<String>, p3: MutableIntState): Unit {
        when {
            // The empty check short-circuits, so isInvalidEmail only sees non-empty input. Either
            // failure stores the error value in p3 and sends nothing.
            p2.value.isEmpty() || AppUtils.isInvalidEmail(p2.value) -> {
                p3.intValue = 2132019057
            }
            else -> {
                val viewModel = p1.viewModel
                // The email and order id are read now, so later edits to p2 do not change what the
                // launched job sends.
                val email = p2.value
                val orderId = p1.args.orderId
                val nextScreen = NextScreenAction(p1, 1)
                val onError = SwitchAction(p1, 27)
                // NextScreenAction(p1, 1) and SwitchAction(p1, 27) are passed to the job as its
                // last two arguments, and both are bound to this fragment.
                viewModel.viewModelScope.launch(
                    block = SendOrderConfirmedEmailJob(viewModel, orderId, email, nextScreen, onError)
                )
            }
        }
        
    }
    
    private fun invokeFifteenth(p1: SeltaRiaViewHolder, p2: DiscoverBucketAdapter, p3: FlashSalesItem): Unit {
        p1.bindState(p2, p3, true, null)
        
    }
    
    private fun invokeSixteenth(p1: SpecialRewardsViewModel, p2: MutableState<Boolean>, p3: () -> Unit): Unit {
        // p3 runs first on every call, whether or not p2 is true.
        p3()
        if (p2.value) {
            // Only when p2 is true, marks the reward redeemed and records REDEEMED with the YES
            // value on the special rewards screen.
            p1.onRedeemed()
            val value = PopupTypeCompanion.YES.value
            p1.tracker.trackAttribute(
                AnalyticsEvent.SCREEN_SPECIAL_REWARDS,
                AnalyticsAttribute.REDEEMED,
                value
            )
        }
        
    }
    
    private fun invokeSeventeenth(p1: CoroutineScope, p2: SheetController, p3: VoucherActivity): Unit {
        // Hands p2 and p3 to VoucherCoroutine in p1's scope and returns without waiting.
        p1.launch(block = VoucherCoroutine(p2, p3))
    }
    
    private fun invokeEighteenth(p1: ManageAccountViewModel, p2: MutableState<Boolean>, p3: () -> Unit): Unit {
        // Same steps as kind 1 up to the logout launch, but ends by calling p3 instead of starting
        // LoginActivity. p3 runs without waiting for LogoutCoroutine.
        p2.value = false
        p1.eventTrackingManager.track(AnalyticsEvent.ACTION_LOG_OUT, null)
        p1.viewModelScope.launch(block = LogoutCoroutine(p1))
        p3()
        
    }
    
    private fun invokeNineteenth(p1: (ManageAccountAction) -> Unit, p2: ManageAccountViewModel, p3: MutableIntState): Unit {
        p1(ManageAccountAction.SPECIAL_REWARDS)
        p2.eventTrackingManager.track(AnalyticsEvent.SCREEN_SPECIAL_REWARDS_MAIN, null)
        val specialRewardsRepository = p2.specialRewardsRepository
        // runBlocking blocks the calling thread until HiddenRewardCheck finishes. Only a true
        // result leads to the update and the delayed state change.
        if (runBlocking(EmptyCoroutineContext, HiddenRewardCheck(specialRewardsRepository))) {
            // The update with false also blocks until done, so it completes before the delayed
            // post is scheduled.
            runBlocking(block = HiddenRewardUpdate(specialRewardsRepository, false))
            // DelayedStateUpdate(p3, 10) is posted to the main looper and runs 500 ms later.
            android.os.Handler(
                /* looper = */ android.os.Looper.getMainLooper()
            ).postDelayed(DelayedStateUpdate(p3, 10), 500L)
        }
        
    }
    
    private fun invokeTwentieth(p1: ((String) -> Unit)?, p2: URLSpan, p3: TextView): Unit = when {
        // A non-null p1 receives the span's url and nothing is launched. Otherwise the url opens
        // through an ACTION_VIEW intent from the TextView's context, which throws
        // ActivityNotFoundException if no activity can handle it.
        p1 != null -> {
            p1(p2.url)
        }
        else -> {
            p3.context.startActivity(android.content.Intent(/* action = */ android.content.Intent.ACTION_VIEW, /* uri = */ android.net.Uri.parse(p2.url)))
        }
    }
    
}

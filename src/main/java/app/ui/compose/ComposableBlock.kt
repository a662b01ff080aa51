/*
 * Supplies Compose content for lazy grid items, lazy list items and navigation destinations. kind
 * picks the variant, and target and extra are cast to that variant's types. invoke is the
 * four-argument entry point: kind 0 draws a badge from a BadgeCollection in a grid cell, and kind
 * 2 draws a selection entry in a list row. Every other kind treats its arguments as an animated
 * navigation scope and a back stack entry and calls renderScreen, which shows the charity item,
 * destination, special rewards or voucher details screen. Callbacks handed to these screens are
 * remembered in keyed replace groups and rebuilt only when the objects they capture change.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import badgeui.BadgeComposables
import charity.CharityAction
import charity.CharityDetailsHost
import charity.CharityEventCollector
import charityui.CharityItemScreens
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.model.remote.badge.Badge
import com.app.tgtg.model.remote.badge.BadgeCollection
import com.app.tgtg.model.remote.item.response.CharityItem
import com.app.tgtg.model.remote.specialrewards.SpecialReward
import com.app.tgtg.model.remote.specialrewards.response.SpecialRewardsResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetailsResponse
import composeutil.ComposeExtensions
import destination.DestinationViewModel
import destinationui.DestinationScreens
import hiltfactory.HiltFactories
import navcontent.NavigateAction
import platform.PlatformLocals
import runtime.ComposeFunctions
import selection.SelectionEntry
import selection.SelectionState
import selectionactions.SelectEntryAction
import selectionlogic.SelectionHandler
import selectionui.SelectionComposables
import specialrewards.SpecialRewardSelection
import specialrewards.SpecialRewardStatus
import specialrewards.SpecialRewardsAction
import W6.SpecialRewardsViewModel
import specialrewardsui.SpecialRewardsScreens
import statecallbacks.StateCallback
import viewmodelloader.ViewModelLoaders
import viewmodelowner.ViewModelOwners
import voucher.VoucherAction
import voucher.VoucherCallback
import voucherui.VoucherScreens

/**
 * Composable content shared by lazy list items and navigation destinations;
 * [kind] selects which content is shown.
 */
class ComposableBlock(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Draws a navigation screen: kind 1 is the charity item, 3 the destination, 4 the special
     * rewards, and any other value the voucher details. Every remembered callback follows one
     * pattern: rememberedValue is compared with Composer.Empty, and a new instance is stored with
     * updateRememberedValue when the slot is empty or a captured instance has changed.
     */
    @OptIn(InternalComposeApi::class)
    fun renderScreen(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer) {
        val empty = Composer.Empty
        when (kind) {
            1 -> {
                // extra is a State holding the current list of charity events, which may be null.
                val state = extra as State<*>
                val events = state.value as List<*>?
                composer.startReplaceGroup(545511477)
                val host = target as CharityDetailsHost
                val hostChanged = composer.changedInstance(host)
                var eventCollector = composer.rememberedValue()
                // The event collector is tied to the host instance, so a new host gives a new
                // collector. That collector is then handed to launchedEffect together with the
                // events.
                if (hostChanged || eventCollector === empty) {
                    eventCollector = CharityEventCollector(host, null)
                    composer.updateRememberedValue(eventCollector)
                }
                composer.endReplaceGroup()
                ComposeFunctions.launchedEffect(events, eventCollector as Function2<*, *, *>, composer)
                val handler = composer.consume(PlatformLocals.handlerLocal)
                // The charity screen needs a selected CharityItem, and the cast throws if the view
                // model's selection is anything else.
                val item = host.charityViewModel().selectedItem() as CharityItem
                composer.startReplaceGroup(545524189)
                val hostActionChanged = composer.changedInstance(host)
                var hostAction = composer.rememberedValue()
                if (hostActionChanged || hostAction === empty) {
                    hostAction = CharityAction(host, 2)
                    composer.updateRememberedValue(hostAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(545530768)
                // This action captures both the host and the platform handler, so a change in
                // either one rebuilds it.
                val handlerActionChanged = composer.changedInstance(host) or composer.changedInstance(handler)
                var handlerAction = composer.rememberedValue()
                if (handlerActionChanged || handlerAction === empty) {
                    handlerAction = BoundAction(6, host, handler)
                    composer.updateRememberedValue(handlerAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(545533814)
                val followUpChanged = composer.changedInstance(host)
                var followUpAction = composer.rememberedValue()
                if (followUpChanged || followUpAction === empty) {
                    followUpAction = CharityAction(host, 3)
                    composer.updateRememberedValue(followUpAction)
                }
                composer.endReplaceGroup()
                CharityItemScreens.charityItemScreen(
                    null,
                    item,
                    hostAction as () -> Unit,
                    handlerAction as () -> Unit,
                    followUpAction as () -> Unit,
                    composer,
                    0,
                    1,
                )
            }
            3 -> {
                // The view model owner comes from the composition, and without one this throws
                // IllegalStateException. The two nested replaceable groups around the lookup are
                // closed below in reverse order.
                composer.startReplaceableGroup(1890788296)
                val owner = ViewModelOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HiltFactories.createViewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners that supply default creation extras pass them to the view model loader.
                // All other owners fall back to CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = ViewModelLoaders.viewModel(DestinationViewModel::class.java, owner, factory, extras, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val destinationViewModel = viewModel as DestinationViewModel
                composer.startReplaceGroup(-1386164303)
                val navController = target as NavHostController
                val controllerChanged = composer.changedInstance(navController)
                var navigateAction = composer.rememberedValue()
                // navigateAction captures the NavHostController and is rebuilt only when a
                // different controller instance arrives. extra is passed through unchanged as the
                // screen's second callback.
                if (controllerChanged || navigateAction === empty) {
                    navigateAction = NavigateAction(navController, 8)
                    composer.updateRememberedValue(navigateAction)
                }
                composer.endReplaceGroup()
                DestinationScreens.destinationScreen(
                    destinationViewModel,
                    navigateAction as () -> Unit,
                    extra as () -> Unit,
                    composer,
                    0,
                )
            }
            4 -> {
                val activity = target as SpecialRewardsActivity
                // Nothing is drawn for this screen until the collected rewards response is
                // non-null.
                val response = ComposeExtensions.collectAsState(
                    activity.rewardsViewModel().rewardsState,
                    composer,
                ).value as SpecialRewardsResponse?
                if (response != null) {
                    val selectedReward = extra as MutableState<*>
                    val specialRewards: List<SpecialReward>? = response.specialRewards
                    val pastRewards: ArrayList<SpecialReward>?
                    if (specialRewards != null) {
                        pastRewards = ArrayList()
                        // Only rewards that are already redeemed or expired are listed.
                        for (reward in specialRewards) {
                            // Each status string must name a SpecialRewardStatus constant, because
                            // valueOf throws IllegalArgumentException otherwise. For example,
                            // rewards with statuses REDEEMED, EXPIRED and one other status give a
                            // list holding the first two, in their original order.
                            if (SpecialRewardStatus.valueOf(reward.status) != SpecialRewardStatus.REDEEMED &&
                                SpecialRewardStatus.valueOf(reward.status) != SpecialRewardStatus.EXPIRED
                            ) {
                                continue
                            }
                            pastRewards.add(reward)
                        }
                    } else {
                        pastRewards = null
                    }
                    // This repeats the owner and factory lookup from kind 3, here to load
                    // SpecialRewardsViewModel.
                    composer.startReplaceableGroup(1890788296)
                    val owner = ViewModelOwners.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltFactories.createViewModelFactory(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                    val viewModel = ViewModelLoaders.viewModel(SpecialRewardsViewModel::class.java, owner, factory, extras, composer)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val rewardsViewModel = viewModel as SpecialRewardsViewModel
                    composer.startReplaceGroup(-1061178924)
                    val activityChanged = composer.changedInstance(activity)
                    var rewardsAction = composer.rememberedValue()
                    if (activityChanged || rewardsAction === empty) {
                        rewardsAction = SpecialRewardsAction(activity, 2)
                        composer.updateRememberedValue(rewardsAction)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1061173941)
                    val selectionChanged = composer.changedInstance(activity)
                    var onSelect = composer.rememberedValue()
                    // onSelect captures both the activity and the selected-reward state from
                    // extra, but its remembered slot is keyed on the activity instance alone.
                    if (selectionChanged || onSelect === empty) {
                        onSelect = SpecialRewardSelection(activity, selectedReward, 1)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()
                    SpecialRewardsScreens.specialRewardsScreen(
                        pastRewards,
                        rewardsViewModel,
                        rewardsAction as () -> Unit,
                        onSelect as (Any?) -> Unit,
                        composer,
                        0,
                        0,
                    )
                }
            }
            else -> {
                val activity = target as VoucherActivity
                val detailsState = ComposeExtensions.collectAsState(
                    VoucherActivity.viewModelOf(activity).voucherDetails,
                    composer,
                )
                // The voucher and the usage details are both read from the same collected state.
                // Both are null while no details have been loaded.
                val details = detailsState.value as VoucherDetailsResponse?
                val voucher = details?.voucher
                val currentDetails = detailsState.value as VoucherDetailsResponse?
                val usageDetails = currentDetails?.voucherUsageDetails
                composer.startReplaceGroup(1431390161)
                val activityChanged = composer.changedInstance(activity)
                var voucherAction = composer.rememberedValue()
                // The three voucher callbacks all capture the activity and are rebuilt only when
                // the activity instance changes. The third one also captures the MutableState from
                // extra.
                if (activityChanged || voucherAction === empty) {
                    voucherAction = VoucherAction(activity, 2)
                    composer.updateRememberedValue(voucherAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1431395291)
                val callbackChanged = composer.changedInstance(activity)
                var voucherCallback = composer.rememberedValue()
                if (callbackChanged || voucherCallback === empty) {
                    voucherCallback = VoucherCallback(activity, 1)
                    composer.updateRememberedValue(voucherCallback)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1431410802)
                val stateCallbackChanged = composer.changedInstance(activity)
                val voucherState = extra as MutableState<*>
                var stateCallback = composer.rememberedValue()
                if (stateCallbackChanged || stateCallback === empty) {
                    stateCallback = StateCallback(14, voucherState, activity)
                    composer.updateRememberedValue(stateCallback)
                }
                composer.endReplaceGroup()
                VoucherScreens.voucherDetailsScreen(
                    voucher,
                    usageDetails,
                    voucherAction as () -> Unit,
                    voucherCallback as (Any?) -> Unit,
                    stateCallback as (Any?) -> Unit,
                    composer,
                    0,
                )
            }
        }
    }

    /**
     * Kinds 0 and 2 draw lazy items by index. All other kinds cast their arguments to
     * AnimatedContentScope and NavBackStackEntry and call renderScreen, after converting the flags
     * with toInt without passing them on. Every branch returns Unit.
     */
    override fun invoke(scopeArg: Any?, valueArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                scopeArg as LazyGridItemScope
                val index = (valueArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (flagsArg as Number).toInt()
                // When the caller left bits 0x30 clear, the index's change state is worked out
                // here: 32 if the composer sees a new index, 16 if it does not.
                val dirty = if ((changed and 0x30) == 0) {
                    changed or (if (composer.changed(index)) 32 else 16)
                } else {
                    changed
                }
                // Skipping requires bits 0x80 and 0x10 to be set with 0x01 clear. For example,
                // flags 0x80 with an unchanged index give dirty 0x90 = 144, so the cell is skipped
                // when the composer is skipping. With a changed index, dirty is 0xA0, which masks
                // to 0x80, so the cell is drawn again.
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // index must fall within the collection's badges list.
                    val badge = (target as BadgeCollection).badges[index] as Badge
                    composer.startReplaceGroup(-6968635)
                    val onBadgeClick = extra as (Any?) -> Unit
                    val clickChanged = composer.changed(onBadgeClick)
                    var clickHandler = composer.rememberedValue()
                    // clickHandler wraps the badge click callback from extra and is replaced only
                    // when that callback changes.
                    if (clickChanged || clickHandler === empty) {
                        clickHandler = ForwardingCallback(2, onBadgeClick)
                        composer.updateRememberedValue(clickHandler)
                    }
                    composer.endReplaceGroup()
                    BadgeComposables.badgeItem(null, badge, clickHandler as (Any?) -> Unit, composer, 0, 1)
                }
                Unit
            }
            1 -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = valueArg as NavBackStackEntry
                val composer = composerArg as Composer
                (flagsArg as Number).toInt()
                renderScreen(scope, entry, composer)
                Unit
            }
            2 -> {
                scopeArg as LazyItemScope
                val index = (valueArg as Number).toInt()
                val composer = composerArg as Composer
                var dirty = (flagsArg as Number).toInt()
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = target as SelectionState
                    val entryValue = (state.entries[index] as SelectionEntry).value
                    // An entry whose value is null produces no content for its row.
                    if (entryValue != null) {
                        val handler = extra as SelectionHandler
                        val entryNumber = entryValue.toInt()
                        composer.startReplaceGroup(1986935149)
                        // The select action captures the handler, the selection state and the
                        // index. It is rebuilt when the index was flagged as changed (bits 0x70
                        // equal 32) or when the handler or state instance has changed.
                        val selectChanged = ((dirty and 0x70) == 32) or
                            (composer.changedInstance(handler) or composer.changedInstance(state))
                        var onSelect = composer.rememberedValue()
                        if (selectChanged || onSelect === empty) {
                            onSelect = SelectEntryAction(handler, state, index)
                            composer.updateRememberedValue(onSelect)
                        }
                        composer.endReplaceGroup()
                        // entryItem receives the entry's value converted to an Int, together with
                        // the remembered select action.
                        SelectionComposables.entryItem(entryNumber, 0, composer, onSelect as () -> Unit)
                    }
                }
                Unit
            }
            3 -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = valueArg as NavBackStackEntry
                val composer = composerArg as Composer
                (flagsArg as Number).toInt()
                renderScreen(scope, entry, composer)
                Unit
            }
            4 -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = valueArg as NavBackStackEntry
                val composer = composerArg as Composer
                (flagsArg as Number).toInt()
                renderScreen(scope, entry, composer)
                Unit
            }
            else -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = valueArg as NavBackStackEntry
                val composer = composerArg as Composer
                (flagsArg as Number).toInt()
                renderScreen(scope, entry, composer)
                Unit
            }
        }
    }
}

/*
 * Emits the Compose UI for one of many app screens and acts as a two-argument function object. The
 * screenIndex set at construction picks a branch, and target must be the host type that branch
 * casts it to, or the cast throws ClassCastException. invoke sends index 25 to opening an order
 * and every other index to content, which treats the arguments as the composer and the changed
 * flags. A branch may return early on the skip check; otherwise it reads state from target's view
 * models, builds callbacks reused through the P/k0 slot pattern, and emits layout. Any index
 * content does not list, including 25, lands in the server picker branch.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.compose.screens

import W.*
import A.p_2
import E0.S_2
import F.E0_2
import F.w_2
import W.U_2
import N.p0_2
import P0.O_2
import T.G1_2
import T.J2
import T.R0_2
import T.h0_2
import T.l1_2
import T.s1_2
import U2.N_2
import W.D_2
import W.e1_2
import W.l0_2
import W.m_2
import W.n_2
import W.o0_2
import W.r_2
import Zc.F_2
import android.widget.Toast
import layoutx.LayoutElements.LayoutWeightElement
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.navigation.toRoute
import androidx.lifecycle.viewmodel.CreationExtras
import actions.ButtonContent
import actions.ScopedAction
import actions.SheetAction
import answers.AnswerUi
import helpcenter.HelpCenterFragment as ComposeFragment
import callbacks.ActivityCallback
import charity.CharityAction
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.charity.help.DonationContactUsActivity
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.activities.demographics.thanks.DemographicsThanksFragment
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.helpdesk.ui.answer.AnswerFragment
import com.app.tgtg.activities.helpdesk.ui.question.QuestionFragment
import com.app.tgtg.activities.helpdesk.ui.topic.TopicFragment
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.activities.postpurchase.email.AddEmailFragment
import com.app.tgtg.activities.postpurchase.notification.AddReminderFragment
import com.app.tgtg.activities.postpurchase.phone.AddPhoneNumberFragment
import com.app.tgtg.activities.rating.thanks.RatingThanksFragment
import com.app.tgtg.activities.survey.bringmagic.BringBackMagicActivity
import com.app.tgtg.activities.tabmepage.settings.paymentoptions.PaymentOptionsActivity
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.activities.tabprofile.c2creferral.InviteFriendsActivity
import com.app.tgtg.activities.tabprofile.manageaccount.ManageAccountActivity
import com.app.tgtg.model.remote.DemographicsScreens
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.order.OrderType
import com.app.tgtg.model.remote.specialrewards.SpecialReward
import com.app.tgtg.model.remote.voucher.AddVoucherState
import com.app.tgtg.model.remote.voucher.BasicVoucher
import com.app.tgtg.model.remote.voucher.VoucherFilterType
import com.app.tgtg.model.remote.voucher.response.AddNewVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.google.android.gms.internal.measurement.I0_2
import components.Sheets
import app.contactus.ContactUsViewModel
import demographics.MeasurerSemantics
import demographics.NextPageAction
import demographics.PageCount
import demographics.ScreenShownEffect
import donation.DonationScreens
import entries.ScreenEntries
import avatar.FilterState
import seltaria.SeltaRiaContent
import app.layout.C_2
import handlers.FragmentCallback
import keyboard.KeyboardDismiss
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KFunction
import app.order.ui.ItemModel
import labels.SubmitButtonContent
import loader.IconSpec
import loader.LoaderContent
import loading.LoaderState
import manageaccount.ManageAccountClickHandler as ManageAccountNavGraph
import o2.j0_2
import order.DismissAction
import order.OrderNavGraph
import app.order.flow.OrderViewModel
import app.order.ui3.UserStatus
import orders.OrdersHost
import p0.X_2
import phone.PhoneSingletons
import app.phone.verification.PhoneViewModel
import postpurchase.EmailSingletons
import postpurchase.ErrorText
import postpurchase.InputChange
import profile.ProfileAction
import app.profile.ProfileFragment
import progress.Loaders
import questions.QuestionsLayout
import app.store.preview.ClickDispatcher as ReferralNavGraph
import reminder.ReminderButton
import reminder.ReminderToggle
import app.order.redeem.HasSeenRewardsCheck
import routes.FooterContent
import app.order.screens.OrderRoute
import routes.StartRoute
import screenui.ScreenUi
import serverpicker.ServerPickerFragment
import servers.ServerItem
import servers.ServerSearch
import sheets.OrderSheet
import specialrewards.RewardAction
import specialrewards.SpecialRewardViewModel
import survey.CloseAction
import app.ui.AppColors
import theme.AppTypography
import transitions.NavTransitions
import util.Dates
import app.common.DimensionUtils as WindowUtils
import vouchers.VoucherAddedEffect
import vouchers.VoucherCodeAction
import vouchers.VoucherNavGraph
import vouchers.VoucherViewModel

/**
 * Composable content for many screens, chosen by [screenIndex]; index 25 opens an order
 * for an (id, type) pair instead of composing.
 */
class ScreenContent(
    @JvmField val target: Any,
    @JvmField val screenIndex: Int
) : (Any?, Any?) -> Unit {

    /**
     * Badges screen: a navigation controller from Ia.b_2.D is paired with a NavGraphContent built
     * around the BadgesActivity. Both go to N_2.y with the start route "screen_overview" on a
     * background of AppColors.surface with the X_2.a shape.
     */
    private fun badgesScreen(composer: n_2, changed: Int) {
        // Early-return check shared by every screen here. It is true only when the low two bits of
        // changed are binary 10. For changed = 6, 6 and 3 = 2, so if impl.F() also returns true,
        // U() is called and nothing is emitted. For changed = 1 or 7 the body always runs.
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        val navController = Ia.b_2.D(arrayOf<j0_2>(), composer)
        val modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.e_2.c, AppColors.surface, X_2.a)
        val impl = composer as r_2
        impl.a0(-1362764439)
        val activity = target as BadgesActivity
        val changedActivity = impl.i(activity)
        var graph = impl.P()
        // Slot pattern used throughout. A new NavGraphContent is built only when impl.i(activity)
        // reports true or the value read by P() is the m_2.a sentinel, and the new value is handed
        // to k0. Otherwise the object read from P() is reused, so the graph lambda keeps its
        // identity while the activity stays the same.
        if (changedActivity || graph === m_2.a) {
            graph = NavGraphContent(activity, 0)
            impl.k0(graph)
        }
        // Pairs with the a0(-1362764439) call above. Every a0 here is matched by an r(false)
        // before the enclosing block ends, and removing either half breaks that pairing.
        impl.r(false)
        N_2.y(navController, "screen_overview", modifier, null, null, null, null, null, null, null, graph as Function1<*, *>, impl, 384, 0, 1016)
    }

    /**
     * Contact-us screen for donations. The activity's lazy view model is read through
     * viewModelLazy.value, which creates it on first access, and is passed to
     * DonationScreens.ContactUs with a back callback.
     */
    private fun donationContactUsScreen(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        val activity = target as DonationContactUsActivity
        val viewModel = activity.viewModelLazy.value as ContactUsViewModel
        val impl = composer as r_2
        impl.a0(-1794476007)
        val changedActivity = impl.i(activity)
        var onBack = impl.P()
        if (changedActivity || onBack === m_2.a) {
            // ActivityCallback with selector 5 is the callback handed to ContactUs. It is rebuilt
            // only when the activity instance changes or the slot is still empty.
            onBack = ActivityCallback(activity, 5)
            impl.k0(onBack)
        }
        impl.r(false)
        DonationScreens.ContactUs(null, viewModel, onBack as Function0<*>, impl, 0, 1)
    }

    /**
     * Draws a single text line: the titleRes of the ItemModel target is turned into a string by
     * k8.g_2.q0 and passed to J2.b. Every other argument is zero, null or false, with the trailing
     * bit masks marking them as unset.
     */
    private fun itemTitle(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        J2.b(
            k8.g_2.q0((target as ItemModel).titleRes, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131070
        )
    }

    /**
     * Paged demographics questionnaire. The pager's page count comes from the view model's screens
     * list. Shared saving and finishing flags, plus next and previous page actions, are handed
     * together to QuestionsLayout inside a constraint-style layout driven by a stored measurer.
     * ScreenShownEffect is registered with the current page number as its key.
     */
    private fun demographicsQuestionsScreen(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        val fragment = target as DemographicsQuestionsFragment
        // The page count is read fresh on each run. Later, screens is indexed with the pager's
        // current page, so the pager must never report a page at or beyond this size, or the
        // lookup throws IndexOutOfBoundsException.
        val pageCount = fragment.viewModel.screens.size
        val impl = composer as r_2
        impl.a0(1199001048)
        val changedCount = impl.e(pageCount)
        var pageCountProvider = impl.P()
        val empty = m_2.a
        // impl.e compares the integer page count, so the PageCount provider is rebuilt only when
        // the count changes, for example from 4 to 5 screens, or on the first run.
        if (changedCount || pageCountProvider === empty) {
            pageCountProvider = PageCount(pageCount, 0)
            impl.k0(pageCountProvider)
        }
        impl.r(false)
        // The pager state starts at page 0 and asks the stored PageCount provider for its size.
        val pagerState = U_2.b(0, pageCountProvider as Function0<*>, impl, 3)
        val scopeStored = impl.P()
        // Gets a coroutine scope for the page actions. When the slot holds the sentinel, one is
        // made by I0_2.g from W.U_2.r with EmptyCoroutineContext; otherwise the stored D_2 is
        // reused, and its field a is the scope.
        val scope = ((if (scopeStored === empty) I0_2.g(W.U_2.r(EmptyCoroutineContext, impl), impl) else scopeStored) as D_2).a
        // The screen shown is chosen by pagerState.j(). For example, a value of 2 with three
        // entries selects the third DemographicsScreens element, which is then passed to both the
        // effect and the layout.
        val screen = fragment.viewModel.screens[pagerState.j()] as DemographicsScreens
        impl.a0(1199007053)
        var savingStored = impl.P()
        if (savingStored === empty) {
            // The saving flag starts false and is created only on the first run. The same o0_2
            // instance is shared with NextPageAction and QuestionsLayout, so both see the same
            // value.
            savingStored = F_2.E(false)
            impl.k0(savingStored)
        }
        val saving = savingStored as o0_2
        // W.a_2.j takes the previous group-closing argument (false) and the next group key. Its
        // result is checked against the sentinel exactly like a direct P() read, and the finishing
        // flag also starts false.
        var finishingStored = W.a_2.j(impl, false, 1199009485)
        if (finishingStored === empty) {
            finishingStored = F_2.E(false)
            impl.k0(finishingStored)
        }
        val finishing = finishingStored as o0_2
        impl.r(false)
        impl.a0(1199012678)
        // Each or term is evaluated, so every input is compared on each run. NextPageAction is
        // rebuilt when the scope, pager state or fragment changes, and it always receives the same
        // saving and finishing flag objects.
        val changedNext = impl.i(scope) or impl.g(pagerState) or impl.i(fragment)
        var nextStored = impl.P()
        if (changedNext || nextStored === empty) {
            nextStored = NextPageAction(scope, pagerState, saving, finishing, fragment)
            impl.k0(nextStored)
        }
        val onNextPage = nextStored as Function0<*>
        impl.r(false)
        impl.a0(1199036116)
        val changedBack = impl.i(scope) or impl.g(pagerState)
        var backStored = impl.P()
        if (changedBack || backStored === empty) {
            // Previous-page action, built by ScopedAction with selector 7 from the scope and pager
            // state. It does not depend on the fragment, so only those two inputs are compared.
            backStored = ScopedAction(7, scope, pagerState)
            impl.k0(backStored)
        }
        val onPreviousPage = backStored as Function0<*>
        impl.r(false)
        // The current page number is read from pagerState.t. It keys the shown effect below, while
        // the screen above was picked through j().
        val currentPage: Int = (pagerState.t.value as Number).toInt()
        impl.a0(1199045405)
        val changedScreen = impl.i(fragment) or impl.g(screen)
        var effect = impl.P()
        // ScreenShownEffect is rebuilt when the fragment or the selected screen changes. It is
        // then passed to W.U_2.g with currentPage as the key, so a new page number gives a new
        // key.
        if (changedScreen || effect === empty) {
            effect = ScreenShownEffect(fragment, screen, null)
            impl.k0(effect)
        }
        impl.r(false)
        W.U_2.g(currentPage, effect as Function2<*, *, *>, impl)
        // The root modifier layers the surface background over i0.n_2.a and adds the e_2.a fill
        // before e_2.b is applied with 1.0f.
        val modifier = androidx.compose.foundation.layout.e_2.b(
            androidx.compose.foundation.a_2.e(i0.n_2.a, AppColors.surface, X_2.a)
                .c(androidx.compose.foundation.layout.e_2.a), 1.0f
        )
        // Constraint layout setup: measurer, layout scope and remeasure flag
        impl.b0(-270267587)
        // The measurer is created once with C_2() and kept across runs. Re-creating it each time
        // would drop whatever state it keeps between layouts.
        impl.b0(-3687241)
        var measurerStored = impl.P()
        if (measurerStored === empty) {
            measurerStored = C_2()
            impl.k0(measurerStored)
        }
        impl.r(false)
        val measurer = measurerStored as C_2
        impl.b0(-3687241)
        var layoutScopeStored = impl.P()
        if (layoutScopeStored === empty) {
            // The layout scope object from h1.t_2() is also created once. It is shared by the
            // measure policy and QuestionsLayout, so both work on the same instance.
            layoutScopeStored = h1.t_2()
            impl.k0(layoutScopeStored)
        }
        impl.r(false)
        val layoutScope = layoutScopeStored as h1.t_2
        impl.b0(-3687241)
        var remeasureStored = impl.P()
        if (remeasureStored === empty) {
            // The remeasure flag starts false and is created only once, then handed with the scope
            // and measurer to Ia.b_2.C.
            remeasureStored = F_2.E(false)
            impl.k0(remeasureStored)
        }
        impl.r(false)
        // Ia.b_2.C returns a pair. The first element is the measure policy for the layout call;
        // the second is a callback that QuestionsLayout receives as onHelpersChanged.
        val policy = Ia.b_2.C(layoutScope, remeasureStored as o0_2, measurer, impl)
        val measurePolicy = policy.first as S_2
        val onHelpersChanged = policy.second as Function0<*>
        // The modifier gets MeasurerSemantics bound to the same measurer, and the content lambda
        // built by e0.c_2.b wraps QuestionsLayout with every piece of state gathered above,
        // including pageCount and both page actions.
        androidx.compose.ui.layout.a_2.a(
            N0.l_2.a(modifier, false, MeasurerSemantics(measurer, 0)),
            e0.c_2.b(
                impl,
                QuestionsLayout(layoutScope, onHelpersChanged, pagerState, fragment, screen, onPreviousPage, finishing, saving, pageCount, onNextPage)
            ),
            measurePolicy, impl, 48, 0
        )
        // Pairs with the b0(-270267587) call opened before the measurer setup. The three inner
        // b0(-3687241) groups are each closed by their own r(false).
        impl.r(false)
    }

    /**
     * Thanks screen after the demographics questions: all content comes from the fragment's
     * showContent, run inside composer.compose.
     */
    private fun demographicsThanksScreen(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        val fragment = target as DemographicsThanksFragment
        composer.compose { fragment.showContent() }
    }

    /**
     * Item screen that collects three flows from the activity's view model through F_2.p: loading,
     * the FlashSalesItem (null until loaded) and a nullable reserving flag. All three go with the
     * activity into SeltaRiaContent.
     */
    private fun seltaRiaItemScreen(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        val activity = target as SeltaRiaItemActivity
        val isLoading = F_2.p(activity.viewModel.isLoading, composer).value as Boolean
        val item = F_2.p(activity.viewModel.item, composer).value as FlashSalesItem?
        val isReserving = F_2.p(activity.viewModel.isReserving, composer).value as Boolean?
        h0_2.a(null, null, null, e0.c_2.c(1613371607, SeltaRiaContent(isReserving, activity, isLoading, item, 0), composer), composer, 3072, 7)
    }

    /**
     * Help-centre answer page. The target is cast to AnswerFragment, held as its
     * HelpCenterFragment supertype, and its viewModel is passed to AnswerUi.Screen.
     */
    private fun answerScreen(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        val fragment: ComposeFragment = target as AnswerFragment
        AnswerUi.Screen(fragment.viewModel, composer, 0)
    }

    /**
     * Help-centre question page, built the same way as the answer page but rendered by
     * ScreenUi.QuestionScreen.
     */
    private fun questionScreen(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        val fragment: ComposeFragment = target as QuestionFragment
        ScreenUi.QuestionScreen(fragment.viewModel, composer, 0)
    }

    /**
     * Help-centre topic page, rendered by ScreenEntries.TopicScreen with the TopicFragment's view
     * model.
     */
    private fun topicScreen(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        val fragment: ComposeFragment = target as TopicFragment
        ScreenEntries.TopicScreen(fragment.viewModel, composer, 0)
    }

    /**
     * Tag row for a menu item. A null or empty tags list emits nothing; a list such as two
     * ItemTagInfo entries is passed whole to d3.f_2.u.
     */
    private fun itemTags(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        var tags: List<ItemTagInfo>? = (target as BaseItemMnuV2).tags
        // An empty list is folded into null, so the single null check below covers both cases.
        // tags = [] becomes null and skips the call.
        if (tags == null || tags.isEmpty()) {
            tags = null
        }
        if (tags != null) {
            d3.f_2.u(tags, composer, 0)
        }
    }

    /**
     * Profile header, shown only once the user-name flow holds a non-null value. It gathers the
     * avatar filter state, three ProfileAction callbacks, a FragmentCallback and a new-rewards
     * flag into ScreenUi.ProfileContent.
     */
    private fun profileHeader(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        val fragment = target as ProfileFragment
        val title = F_2.p(fragment.viewModel.userNameStateFlow, composer).value as String?
        if (title != null) {
            val impl = composer as r_2
            // This group is opened only inside the non-null branch and closed by the r(false)
            // after ProfileContent, so it stays balanced on both paths.
            impl.a0(1204922095)
            val filterState = F_2.p(fragment.viewModel.avatarStyleStateFlow, impl).value as FilterState?
            impl.a0(-431926780)
            val changedOpen = impl.i(fragment)
            var onOpen = impl.P()
            val empty = m_2.a
            if (changedOpen || onOpen === empty) {
                // ProfileAction selectors 0, 1 and 2 give the open, rewards and more callbacks.
                // Each is rebuilt only when the fragment instance changes.
                onOpen = ProfileAction(fragment, 0)
                impl.k0(onOpen)
            }
            impl.r(false)
            impl.a0(-431920815)
            val changedPick = impl.i(fragment)
            var onPick = impl.P()
            if (changedPick || onPick === empty) {
                // The pick callback takes one argument (it is cast to Function1 below), unlike the
                // three ProfileAction callbacks.
                onPick = FragmentCallback(fragment, 21)
                impl.k0(onPick)
            }
            impl.r(false)
            impl.a0(-431915480)
            val changedRewards = impl.i(fragment)
            var onRewards = impl.P()
            if (changedRewards || onRewards === empty) {
                onRewards = ProfileAction(fragment, 1)
                impl.k0(onRewards)
            }
            impl.r(false)
            val showNewRewards: Boolean
            // The new-rewards flag is computed only when settings report hasSpecialRewards;
            // otherwise it is false. HasSeenRewardsCheck runs through db.g_2.N on each run of this
            // block, and its Boolean is negated: a true result hides the indicator, a false one
            // shows it.
            if (fragment.viewModel.userRepository.getSettings().hasSpecialRewards) {
                val repository = fragment.viewModel.profileRepository
                val check = HasSeenRewardsCheck(repository, null)
                showNewRewards = !(db.g_2.N(EmptyCoroutineContext, check) as Boolean)
            } else {
                showNewRewards = false
            }
            impl.a0(-431903511)
            val changedMore = impl.i(fragment)
            var onMore = impl.P()
            if (changedMore || onMore === empty) {
                onMore = ProfileAction(fragment, 2)
                impl.k0(onMore)
            }
            impl.r(false)
            ScreenUi.ProfileContent(
                title, filterState, onOpen as Function0<*>, onPick as Function1<*, *>, onRewards as Function0<*>,
                showNewRewards, onMore as Function0<*>, impl, 0
            )
            impl.r(false)
        }
    }

    /**
     * Picks one invitation dialog from the UserStatus target. All dialogs share a visibility flag
     * that starts true and is created only once.
     */
    private fun invitationDialog(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        val impl = composer as r_2
        impl.a0(370953721)
        var visibleStored = impl.P()
        if (visibleStored === m_2.a) {
            visibleStored = F_2.E(true)
            impl.k0(visibleStored)
        }
        val visible = visibleStored as o0_2
        impl.r(false)
        // NONE emits only an empty group. REGRET_INVITATION, INVITATION_NOT_ACTIVE and
        // WRONG_REGION each call their own N_2 function with the shared flag. Any other constant
        // reaches the else branch, which throws what W.a_2.u returns.
        when (target as UserStatus) {
            UserStatus.NONE -> {
                impl.a0(370958048)
                impl.r(false)
            }
            UserStatus.REGRET_INVITATION -> {
                impl.a0(370960191)
                N_2.H(visible, impl, 6)
                impl.r(false)
            }
            UserStatus.INVITATION_NOT_ACTIVE -> {
                impl.a0(370963421)
                N_2.t(visible, impl, 6)
                impl.r(false)
            }
            UserStatus.WRONG_REGION -> {
                impl.a0(370966295)
                N_2.T(visible, impl, 6)
                impl.r(false)
            }
            else -> throw W.a_2.u(impl, 370956420, false)
        }
    }

    /**
     * Charity loyalty card section. It is shown while a local visibility flag, starting true,
     * holds, and it disappears once the dismiss callback clears that flag. Stamps, reward amount,
     * terms link, formatted expiry and the parcels flag come from the user repository.
     */
    private fun charityLoyaltySection(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        val impl = composer as r_2
        impl.a0(-662113203)
        var visibleStored = impl.P()
        val empty = m_2.a
        if (visibleStored === empty) {
            visibleStored = F_2.E(true)
            impl.k0(visibleStored)
        }
        val visible = visibleStored as o0_2
        impl.r(false)
        if (visible.value as Boolean) {
            val activity = target as CharityOrderActivity
            // Settings are read three separate times for the loyalty card. When the card is null,
            // the reward amount is null, Dates.formatExpiry gets null, and hasParcels falls back
            // to false.
            val stamps = activity.viewModel.userRepository.getLoyaltyStamps()
            val loyaltyCard = activity.viewModel.userRepository.getSettings().mobileUserLoyaltyCard
            val rewardAmount = loyaltyCard?.voucherRewardAmount
            val termsUrl = activity.viewModel.userRepository.getSettings().loyaltyCardTermsUrl
            val expiryCard = activity.viewModel.userRepository.getSettings().mobileUserLoyaltyCard
            val expiry = Dates.formatExpiry(expiryCard?.expiryDate)
            val parcelsCard = activity.viewModel.userRepository.getSettings().mobileUserLoyaltyCard
            val hasParcels = parcelsCard?.hasParcelsEnabled ?: false
            impl.a0(-662095580)
            val changedActivity = impl.i(activity)
            var onInfo = impl.P()
            if (changedActivity || onInfo === empty) {
                // CharityAction with selector 9 is the info callback and is rebuilt when the
                // activity changes.
                onInfo = CharityAction(activity, 9)
                impl.k0(onInfo)
            }
            val onInfoClick = onInfo as Function0<*>
            val dismissStored = W.a_2.j(impl, false, -662093598)
            // The dismiss callback is made by W.a_2.i from the visibility flag with selector 16
            // only while the slot is empty. After that the stored instance is reused, and it does
            // not depend on the activity.
            val onDismiss = (if (dismissStored === empty) W.a_2.i(visible, 16, impl) else dismissStored) as Function0<*>
            impl.r(false)
            k8.g_2.D(stamps, rewardAmount, termsUrl, expiry, hasParcels, onInfoClick, onDismiss, impl, 1572864)
        }
    }

    /**
     * Email entry screen after a purchase. A Box holds a Column with image, headline, body text
     * and one outlined text field. Two bottom-aligned slots sit below, and exactly one is visible
     * at a time, chosen by whether any text has been typed.
     */
    private fun addEmailScreen(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        val impl = composer as r_2
        impl.a0(-1658277960)
        // The typed email starts as an empty string and the error holder starts at 0. Both are
        // created once and shared by the field's change handler, the error text and the submit
        // button.
        var emailStored = impl.P()
        val empty = m_2.a
        if (emailStored === empty) {
            emailStored = F_2.E("")
            impl.k0(emailStored)
        }
        val email = emailStored as o0_2
        var errorStored = W.a_2.j(impl, false, -1658274854)
        if (errorStored === empty) {
            errorStored = F_2.C(0)
            impl.k0(errorStored)
        }
        val errorRes = errorStored as l0_2
        impl.r(false)
        val base = i0.n_2.a
        val fill = androidx.compose.foundation.layout.e_2.a
        val modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.e_2.b(fill, 1.0f), AppColors.surface, X_2.a)
        val fragment = target as AddEmailFragment
        // Box
        val boxPolicy = F.q_2.e(i0.b_2.a, false)
        val boxHash = impl.P
        val boxLocals = impl.n()
        val boxModifier = W.U_2.R(impl, modifier)
        val factory = G0.l_2.b
        // The applier is checked once and the result reused for the nested Column. When it is not
        // a W.f_2, F_2.B() is called before emitting.
        val validApplier = impl.a is W.f_2
        if (!validApplier) {
            F_2.B()
        }
        impl.e0()
        // When impl.O is true a new node is created from the factory; otherwise the existing node
        // is reused through n0. The four property writes below run in either case.
        if (impl.O) {
            impl.m(factory)
        } else {
            impl.n0()
        }
        val setMeasurePolicy = G0.l_2.f
        W.U_2.b0(impl, boxPolicy, setMeasurePolicy)
        val setLocals = G0.l_2.e
        W.U_2.b0(impl, boxLocals, setLocals)
        val setHash = G0.l_2.g
        // The composite hash is written only when a node was just created or the stored value
        // differs from boxHash, so an unchanged hash skips the setter.
        if (impl.O || impl.P() != boxHash) {
            p_2.G(boxHash, impl, boxHash, setHash)
        }
        val setModifier = G0.l_2.d
        W.U_2.b0(impl, boxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val spacing = 24f
        // Column
        val columnModifier = androidx.compose.foundation.layout.e_2.q(androidx.compose.foundation.layout.a_2.p(base, spacing).c(fill))
        val columnPolicy = w_2.a(F.k_2.c, i0.b_2.m, impl, 0)
        val columnHash = impl.P
        val columnLocals = impl.n()
        val columnNodeModifier = W.U_2.R(impl, columnModifier)
        if (!validApplier) {
            F_2.B()
        }
        impl.e0()
        if (impl.O) {
            impl.m(factory)
        } else {
            impl.n0()
        }
        W.U_2.b0(impl, columnPolicy, setMeasurePolicy)
        W.U_2.b0(impl, columnLocals, setLocals)
        if (impl.O || impl.P() != columnHash) {
            p_2.G(columnHash, impl, columnHash, setHash)
        }
        W.U_2.b0(impl, columnNodeModifier, setModifier)
        androidx.compose.foundation.a_2.c(k8.i_2.I(2131231575, impl, 6), null, null, null, null, 0.0f, null, impl, 48, 124)
        val titleModifier = androidx.compose.foundation.layout.a_2.t(base, 0.0f, spacing, 0.0f, 0.0f, 13)
        val title = k8.g_2.q0(2132019051, impl)
        val headline = AppTypography.headline
        val textColor = AppColors.content
        // Headline text: 24 of space above, AppTypography.headline, AppColors.content colour.
        J2.b(title, titleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline, impl, 432, 1572864, 65528)
        val bodyModifier = androidx.compose.foundation.layout.a_2.t(base, 0.0f, 8f, 0.0f, 0.0f, 13)
        J2.b(
            k8.g_2.q0(2132019049, impl), bodyModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, AppTypography.body, impl, 432, 1572864, 65528
        )
        val fieldModifier = androidx.compose.foundation.layout.a_2.t(fill, 0.0f, spacing, 0.0f, 0.0f, 13)
        val emailValue = email.value as String
        val shape = M.g_2.b(12)
        val colors = l1_2.e(textColor, textColor, textColor, 0L, AppColors.accent, impl, 2147460863)
        val keyboardOptions = p0_2(null, 6, 0, 123)
        // The field shows an error whenever the stored value read through h() is non-zero, so 0
        // means no error.
        val isError = (errorRes as e1_2).h() != 0
        impl.a0(-1305379641)
        var onChange = impl.P()
        if (onChange === empty) {
            // InputChange with selector 0 receives both the email state and the error holder, and
            // is created once since neither ever changes identity.
            onChange = InputChange(email, errorRes, 0)
            impl.k0(onChange)
        }
        impl.r(false)
        // The ErrorText composable with selector 0 reads the same error holder and is passed as
        // the field's supporting text; EmailSingletons.placeholder is its placeholder.
        s1_2.a(
            emailValue, onChange as Function1<*, *>, fieldModifier, false, false, null, null, EmailSingletons.placeholder,
            null, null, null, null, e0.c_2.c(-1906140873, ErrorText(0, errorRes), impl), isError, null, keyboardOptions,
            null, true, 0, 0, null, shape, colors, impl, 12583344, 12779904, 0, 1920888
        )
        // Closes the Column node started above; the later r(true) closes the Box.
        impl.r(true)
        // The footer slot is visible only while the email is empty, and the ButtonContent slot
        // below only when its length is above 0. For "a", length 1 shows the button and hides the
        // footer.
        val isEmpty = (email.value as String).length == 0
        val bottom = i0.b_2.h
        // Both slots are aligned to i0.b_2.h through the Box scope. FooterContent selector 11 and
        // ButtonContent selector 4 each get the fragment; the button also gets the email and error
        // state.
        F_2.d(isEmpty, boxScope.a(base, bottom), null, null, null, e0.c_2.c(-2057846542, FooterContent(11, boxScope, fragment), impl), impl, 196608, 28)
        F_2.d(
            (email.value as String).length > 0, boxScope.a(base, bottom), null, null, null,
            e0.c_2.c(2109615273, ButtonContent(4, boxScope, fragment, email, errorRes), impl), impl, 196608, 28
        )
        impl.r(true)
    }

    /**
     * Phone number entry screen. It uses the same Box and Column shape as the email screen, but a
     * Row holds a country-code field 65 wide and a weighted number field. A shared error holder
     * marks both fields, and the submit button appears only when both values are non-empty.
     */
    private fun addPhoneNumberScreen(composer: n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as r_2
            if (impl.F()) {
                impl.U()
                return
            }
        }
        val impl = composer as r_2
        impl.a0(304928421)
        val fragment = target as AddPhoneNumberFragment
        var codeStored = impl.P()
        val empty = m_2.a
        if (codeStored === empty) {
            val suggestion = fragment.phoneViewModel.userRepository.getSettings().phoneCountryCodeSuggestion
            // The country code is seeded once from phoneCountryCodeSuggestion in settings. A null
            // suggestion makes !! throw NullPointerException on the first run.
            codeStored = F_2.E(suggestion!!)
            impl.k0(codeStored)
        }
        val countryCode = codeStored as o0_2
        var numberStored = W.a_2.j(impl, false, 304933391)
        if (numberStored === empty) {
            numberStored = F_2.E("")
            impl.k0(numberStored)
        }
        val phoneNumber = numberStored as o0_2
        var errorStored = W.a_2.j(impl, false, 304936497)
        if (errorStored === empty) {
            errorStored = F_2.C(0)
            impl.k0(errorStored)
        }
        val errorRes = errorStored as l0_2
        impl.r(false)
        val base = i0.n_2.a
        val fill = androidx.compose.foundation.layout.e_2.a
        val modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.e_2.b(fill, 1.0f), AppColors.surface, X_2.a)
        // Box
        val boxPolicy = F.q_2.e(i0.b_2.a, false)
        val boxHash = impl.P
        val boxLocals = impl.n()
        val boxModifier = W.U_2.R(impl, modifier)
        val factory = G0.l_2.b
        val validApplier = impl.a is W.f_2
        if (!validApplier) {
            F_2.B()
        }
        impl.e0()
        if (impl.O) {
            impl.m(factory)
        } else {
            impl.n0()
        }
        val setMeasurePolicy = G0.l_2.f
        W.U_2.b0(impl, boxPolicy, setMeasurePolicy)
        val setLocals = G0.l_2.e
        W.U_2.b0(impl, boxLocals, setLocals)
        val setHash = G0.l_2.g
        if (impl.O || impl.P() != boxHash) {
            p_2.G(boxHash, impl, boxHash, setHash)
        }
        val setModifier = G0.l_2.d
        W.U_2.b0(impl, boxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val spacing = 24f
        // Column
        val columnModifier = androidx.compose.foundation.layout.e_2.q(androidx.compose.foundation.layout.a_2.p(base, spacing).c(fill))
        val columnPolicy = w_2.a(F.k_2.c, i0.b_2.m, impl, 0)
        val columnHash = impl.P
        val columnLocals = impl.n()
        val columnNodeModifier = W.U_2.R(impl, columnModifier)
        if (!validApplier) {
            F_2.B()
        }
        impl.e0()
        if (impl.O) {
            impl.m(factory)
        } else {
            impl.n0()
        }
        W.U_2.b0(impl, columnPolicy, setMeasurePolicy)
        W.U_2.b0(impl, columnLocals, setLocals)
        if (impl.O || impl.P() != columnHash) {
            p_2.G(columnHash, impl, columnHash, setHash)
        }
        W.U_2.b0(impl, columnNodeModifier, setModifier)
        androidx.compose.foundation.a_2.c(k8.i_2.I(2131231574, impl, 6), null, null, null, null, 0.0f, null, impl, 48, 124)
        val titleModifier = androidx.compose.foundation.layout.a_2.t(base, 0.0f, spacing, 0.0f, 0.0f, 13)
        val title = k8.g_2.q0(2132019055, impl)
        val headline = AppTypography.headline
        val textColor = AppColors.content
        J2.b(title, titleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline, impl, 432, 1572864, 65528)
        val bodyModifier = androidx.compose.foundation.layout.a_2.t(base, 0.0f, 8f, 0.0f, 0.0f, 13)
        J2.b(
            k8.g_2.q0(2132019053, impl), bodyModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, AppTypography.body, impl, 432, 1572864, 65528
        )
        // Row with country code and phone number fields
        val rowModifier = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.e_2.q(fill), 0.0f, spacing, 0.0f, 0.0f, 13)
        // The Row uses F.k_2.a and i0.b_2.j for its arrangement and alignment and follows the same
        // create-or-reuse node sequence as the Box and Column.
        val rowPolicy = E0_2.a(F.k_2.a, i0.b_2.j, impl, 0)
        val rowHash = impl.P
        val rowLocals = impl.n()
        val rowNodeModifier = W.U_2.R(impl, rowModifier)
        if (!validApplier) {
            F_2.B()
        }
        impl.e0()
        if (impl.O) {
            impl.m(factory)
        } else {
            impl.n0()
        }
        W.U_2.b0(impl, rowPolicy, setMeasurePolicy)
        W.U_2.b0(impl, rowLocals, setLocals)
        if (impl.O || impl.P() != rowHash) {
            p_2.G(rowHash, impl, rowHash, setHash)
        }
        W.U_2.b0(impl, rowNodeModifier, setModifier)
        val codeModifier = androidx.compose.foundation.layout.e_2.o(base, 65f)
        // The field shows the stored code with a leading plus sign: "45" becomes "+45".
        val codeText = "+" + (countryCode.value as String)
        val radius = 12f
        val codeShape = M.g_2.b(radius)
        val accent = AppColors.accent
        val codeColors = l1_2.e(textColor, textColor, textColor, 0L, accent, impl, 2147460863)
        val codeKeyboard = p0_2(null, 4, 0, 123)
        val errorState = errorRes as e1_2
        // Both fields read the same error holder, so any non-zero error marks the code field and
        // the number field together.
        val codeError = errorState.h() != 0
        impl.a0(-2063879103)
        var onCodeChange = impl.P()
        if (onCodeChange === empty) {
            // InputChange selector 1 updates the country code and selector 2 the number. Both also
            // receive the error holder.
            onCodeChange = InputChange(countryCode, errorRes, 1)
            impl.k0(onCodeChange)
        }
        impl.r(false)
        s1_2.a(
            codeText, onCodeChange as Function1<*, *>, codeModifier, false, false, null, null, null, null, null, null,
            null, null, codeError, null, codeKeyboard, null, true, 0, 0, null, codeShape, codeColors, impl, 432,
            12779520, 0, 1925112
        )
        if (!(1.0f > 0.0)) {
            val message = "invalid weight " + 1.0f + "; must be greater than zero"
            throw IllegalArgumentException(message.toString())
        }
        // The number field takes all remaining row width through LayoutWeightElement with weight 1
        // and fill true, plus 16 of start padding.
        val numberModifier = androidx.compose.foundation.layout.a_2.t(
            fill.c(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)), 16f, 0.0f, 0.0f, 0.0f, 14
        )
        val numberValue = phoneNumber.value as String
        val numberShape = M.g_2.b(radius)
        val numberColors = l1_2.e(textColor, textColor, textColor, 0L, accent, impl, 2147460863)
        val numberKeyboard = p0_2(null, 4, 0, 123)
        val numberError = errorState.h() != 0
        impl.a0(-2063838353)
        var onNumberChange = impl.P()
        if (onNumberChange === empty) {
            onNumberChange = InputChange(phoneNumber, errorRes, 2)
            impl.k0(onNumberChange)
        }
        impl.r(false)
        val placeholder = PhoneSingletons.placeholder
        // Supporting text under the number field comes from ErrorText with selector 1, reading the
        // shared error holder.
        val supportingText = e0.c_2.c(1088693408, ErrorText(1, errorRes), impl)
        s1_2.a(
            numberValue, onNumberChange as Function1<*, *>, numberModifier, false, false, null, null, placeholder, null,
            null, null, null, supportingText, numberError, null, numberKeyboard, null, true, 0, 0, null, numberShape,
            numberColors, impl, 12582960, 12779904, 0, 1920888
        )
        // The first r(true) closes the Row and the second closes the Column; the last one, after
        // the buttons, closes the Box.
        impl.r(true)
        impl.r(true)
        // Incomplete when either value is empty. For example, code "45" with number "" shows the
        // footer; code "45" with number "12345678" shows the SubmitButtonContent slot instead.
        val incomplete = (countryCode.value as String).length == 0 || (phoneNumber.value as String).length == 0
        val bottom = i0.b_2.h
        F_2.d(incomplete, boxScope.a(base, bottom), null, null, null, e0.c_2.c(1830981632, FooterContent(12, boxScope, fragment), impl), impl, 196608, 28)
        F_2.d(
            (countryCode.value as String).length > 0 && (phoneNumber.value as String).length > 0, boxScope.a(base, bottom),
            null, null, null,
            e0.c_2.c(1072308535, SubmitButtonContent(boxScope, fragment, countryCode, phoneNumber, errorRes, 6), impl),
            impl, 196608, 28
        )
        impl.r(true)
    }

    /**
     * Dispatches on screenIndex to a private method or an inline branch. The shared locals hold
     * the alignment, base modifier, slot sentinel and background shape that the inline branches
     * reuse. An index with no case, including 25 and anything above 28, takes the final server
     * picker branch.
     */
    fun content(composer: n_2, changed: Int) {
        val start = i0.b_2.m
        val base = i0.n_2.a
        val empty = m_2.a
        val rectangle = X_2.a
        when (screenIndex) {
            0 -> badgesScreen(composer, changed)
            1 -> donationContactUsScreen(composer, changed)
            2 -> itemTitle(composer, changed)
            3 -> demographicsQuestionsScreen(composer, changed)
            4 -> demographicsThanksScreen(composer, changed)
            5 -> seltaRiaItemScreen(composer, changed)
            6 -> answerScreen(composer, changed)
            7 -> questionScreen(composer, changed)
            8 -> topicScreen(composer, changed)
            9 -> itemTags(composer, changed)
            10 -> profileHeader(composer, changed)
            11 -> invitationDialog(composer, changed)
            12 -> charityLoyaltySection(composer, changed)
            13 -> {
                // Last four characters of the order id, upper-cased
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                // The order route is rebuilt from the view model's saved state with toRoute. A
                // null orderId becomes an empty string, which gives empty text.
                val orderViewModel = target as OrderViewModel
                val typeMap = emptyMap<Any?, Any?>()
                val routeClass = OrderRoute::class
                val route = orderViewModel.savedStateHandle.toRoute<OrderRoute>()
                // For an id "order9f3a", takeLast gives "9f3a" and uppercase gives "9F3A". Ids
                // shorter than four characters are kept whole, and the locale is the first entry
                // of the current LocaleList.
                val text = OrderId(route.orderId.orEmpty()).value.takeLast(4)
                    .uppercase(androidx.compose.ui.text.intl.LocaleList.current[0].platformLocale)
                val labelStyle = AppTypography.label
                val textColor = AppColors.surface
                val weight = androidx.compose.ui.text.font.FontWeight.Bold
                // Label style in the surface colour, bold, with letter spacing of 2.13 sp.
                J2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle.copy(color = textColor, letterSpacing = androidx.compose.ui.unit.TextUnit(2.13f, androidx.compose.ui.unit.TextUnitType.Sp), fontWeight = weight),
                    composer, 0, 0, 65534
                )
            }
            14 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                // Surprise-bag order screen. A bottom sheet state and eight local flags are shared
                // with OrderNavGraph, which also receives three view-model flows, a scope and a
                // navigation controller; the graph is then hosted in NavHost from StartRoute.
                val sheetState = R0_2.f(true, composer, 6, 2)
                val impl = composer as r_2
                impl.a0(765888079)
                var dialogStored = impl.P()
                if (dialogStored === empty) {
                    // Initial values: dialog hidden, sheet hidden, sheet type OrderSheet.NONE,
                    // cancel allowed, no selected rating, rating shown, no pending action, not
                    // processing. Each is created once and lives across runs.
                    dialogStored = F_2.E(false)
                    impl.k0(dialogStored)
                }
                val dialogVisible = dialogStored as o0_2
                var sheetVisibleStored = W.a_2.j(impl, false, 765890287)
                if (sheetVisibleStored === empty) {
                    sheetVisibleStored = F_2.E(false)
                    impl.k0(sheetVisibleStored)
                }
                val sheetVisible = sheetVisibleStored as o0_2
                var sheetTypeStored = W.a_2.j(impl, false, 765892539)
                if (sheetTypeStored === empty) {
                    sheetTypeStored = F_2.E(OrderSheet.NONE)
                    impl.k0(sheetTypeStored)
                }
                val sheetType = sheetTypeStored as o0_2
                var canCancelStored = W.a_2.j(impl, false, 765895150)
                if (canCancelStored === empty) {
                    canCancelStored = F_2.E(true)
                    impl.k0(canCancelStored)
                }
                val canCancel = canCancelStored as o0_2
                var selectedRatingStored = W.a_2.j(impl, false, 765897218)
                if (selectedRatingStored === empty) {
                    selectedRatingStored = F_2.E(null)
                    impl.k0(selectedRatingStored)
                }
                val selectedRating = selectedRatingStored as o0_2
                var showRatingStored = W.a_2.j(impl, false, 765900622)
                if (showRatingStored === empty) {
                    showRatingStored = F_2.E(true)
                    impl.k0(showRatingStored)
                }
                val showRating = showRatingStored as o0_2
                var pendingActionStored = W.a_2.j(impl, false, 765903266)
                if (pendingActionStored === empty) {
                    pendingActionStored = F_2.E(null)
                    impl.k0(pendingActionStored)
                }
                val pendingAction = pendingActionStored as o0_2
                var processingStored = W.a_2.j(impl, false, 765906607)
                if (processingStored === empty) {
                    processingStored = F_2.E(false)
                    impl.k0(processingStored)
                }
                val isProcessing = processingStored as o0_2
                impl.r(false)
                val activity = target as SurpriseBagOrderActivity
                val orderState = F_2.p(activity.viewModel.orderState, impl)
                val scopeStored = impl.P()
                val scope = ((if (scopeStored === empty) I0_2.g(W.U_2.r(EmptyCoroutineContext, impl), impl) else scopeStored) as D_2).a
                val loadingState = F_2.p(activity.viewModel.loadingState, impl)
                val detailsState = F_2.p(activity.viewModel.detailsState, impl)
                val navController = Ia.b_2.D(arrayOf<j0_2>(), impl)
                val startRoute = StartRoute
                impl.a0(765928396)
                // The graph is rebuilt when any of seven inputs changes: flows and the sheet state
                // are compared with g, and the activity, controller and scope with i. The eight
                // local flags are never compared because their instances never change.
                val changedGraph = impl.g(detailsState) or impl.i(activity) or impl.g(orderState) or impl.i(navController) or
                    impl.g(loadingState) or impl.g(sheetState) or impl.i(scope)
                var graph = impl.P()
                if (changedGraph || graph === empty) {
                    graph = OrderNavGraph(
                        activity, dialogVisible, sheetVisible, sheetType, canCancel, showRating, selectedRating,
                        pendingAction, isProcessing, sheetState, scope, detailsState, orderState, navController, loadingState
                    )
                    impl.k0(graph)
                }
                impl.r(false)
                // NavHost receives the stored graph builder cast to a NavGraphBuilder extension,
                // so the builder must keep that receiver shape.
                @Suppress("UNCHECKED_CAST") impl.compose { androidx.navigation.compose.NavHost(navController, startRoute, builder = graph as androidx.navigation.NavGraphBuilder.() -> Unit) }
            }
            15 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                // Shows the SpecialReward's full text in the label style; a null rewardFullText
                // shows an empty string.
                composer.compose { androidx.compose.material3.Text(text = (target as SpecialReward).rewardFullText ?: "", style = AppTypography.label) }
            }
            16 -> addEmailScreen(composer, changed)
            17 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                // Reminder screen after a purchase. It collects save visibility and the two toggle
                // states from the reminder view model, draws an image and the ReminderOptions
                // toggles, and shows one of two bottom buttons depending on whether saving is
                // offered.
                val fragment = target as AddReminderFragment
                val saveVisible = F_2.p(fragment.reminderViewModel.saveVisible, composer)
                val notifications = F_2.p(fragment.reminderViewModel.notificationsEnabled, composer)
                val emails = F_2.p(fragment.reminderViewModel.emailsEnabled, composer)
                val fill = androidx.compose.foundation.layout.e_2.a
                val modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.e_2.b(fill, 1.0f), AppColors.surface, rectangle)
                // Box
                val boxPolicy = F.q_2.e(i0.b_2.a, false)
                val impl = composer as r_2
                val boxHash = impl.P
                val boxLocals = impl.n()
                val boxModifier = W.U_2.R(composer, modifier)
                val factory = G0.l_2.b
                val validApplier = impl.a is W.f_2
                if (!validApplier) {
                    F_2.B()
                }
                impl.e0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.n0()
                }
                val setMeasurePolicy = G0.l_2.f
                W.U_2.b0(composer, boxPolicy, setMeasurePolicy)
                val setLocals = G0.l_2.e
                W.U_2.b0(composer, boxLocals, setLocals)
                val setHash = G0.l_2.g
                if (impl.O || impl.P() != boxHash) {
                    p_2.G(boxHash, impl, boxHash, setHash)
                }
                val setModifier = G0.l_2.d
                W.U_2.b0(composer, boxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // Column
                val columnModifier = androidx.compose.foundation.layout.e_2.q(fill)
                val columnPolicy = w_2.a(F.k_2.c, start, composer, 0)
                val columnHash = impl.P
                val columnLocals = impl.n()
                val columnNodeModifier = W.U_2.R(composer, columnModifier)
                if (!validApplier) {
                    F_2.B()
                }
                impl.e0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.n0()
                }
                W.U_2.b0(composer, columnPolicy, setMeasurePolicy)
                W.U_2.b0(composer, columnLocals, setLocals)
                if (impl.O || impl.P() != columnHash) {
                    p_2.G(columnHash, impl, columnHash, setHash)
                }
                W.U_2.b0(composer, columnNodeModifier, setModifier)
                val imageModifier = androidx.compose.foundation.layout.a_2.p(base, 24f)
                androidx.compose.foundation.a_2.c(k8.i_2.I(2131230945, composer, 6), null, imageModifier, null, null, 0.0f, null, composer, 432, 120)
                val notificationsOn = notifications.value as Boolean
                val emailsOn = emails.value as Boolean
                impl.a0(-1624746993)
                val changedNotifications = impl.i(fragment)
                var onNotifications = impl.P()
                if (changedNotifications || onNotifications === empty) {
                    // ReminderToggle selector 0 handles notifications and selector 1 emails. Both
                    // are rebuilt only when the fragment changes.
                    onNotifications = ReminderToggle(fragment, 0)
                    impl.k0(onNotifications)
                }
                impl.r(false)
                impl.a0(-1624742088)
                val changedEmails = impl.i(fragment)
                var onEmails = impl.P()
                if (changedEmails || onEmails === empty) {
                    onEmails = ReminderToggle(fragment, 1)
                    impl.k0(onEmails)
                }
                impl.r(false)
                Sheets.ReminderOptions(notificationsOn, emailsOn, onNotifications as Function1<*, *>, onEmails as Function1<*, *>, composer, 0)
                impl.r(true)
                // The two slots are exact opposites: ReminderButton selector 0 shows while
                // saveVisible is false and selector 1 while it is true, so there is always one
                // button at the bottom.
                val hidden = !(saveVisible.value as Boolean)
                val bottom = i0.b_2.h
                F_2.d(hidden, boxScope.a(base, bottom), null, null, null, e0.c_2.c(-181858817, ReminderButton(fragment, 0), composer), composer, 196608, 28)
                F_2.d(
                    saveVisible.value as Boolean, boxScope.a(base, bottom), null, null, null,
                    e0.c_2.c(2069078952, ReminderButton(fragment, 1), composer), composer, 196608, 28
                )
                impl.r(true)
            }
            18 -> addPhoneNumberScreen(composer, changed)
            19 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                // Rating thanks screen, fully delegated to the fragment's Content.
                val fragment = target as RatingThanksFragment
                composer.compose { fragment.Content() }
            }
            20 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                // Survey flow: NavigationRoot gets a fresh navigation controller and the
                // activity's close action.
                val navController = Ia.b_2.D(arrayOf<j0_2>(), composer)
                val activity = target as BringBackMagicActivity
                val impl = composer as r_2
                impl.a0(1426432607)
                val changedActivity = impl.i(activity)
                var close = impl.P()
                if (changedActivity || close === empty) {
                    // CloseAction is typed as a KFunction reference and later cast to () -> Unit.
                    // It is rebuilt only when the activity instance changes.
                    close = CloseAction(activity)
                    impl.k0(close)
                }
                val onClose = close as KFunction<*>
                impl.r(false)
                @Suppress("UNCHECKED_CAST") impl.compose { app.screens.NavigationRoot(navController, onClose as () -> Unit) }
            }
            21 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                // Payment options screen, fully delegated to the activity's Content.
                val activity = target as PaymentOptionsActivity
                composer.compose { activity.Content() }
            }
            22 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                // Special rewards list with an optional details sheet and a loading overlay. The
                // navigation graph starts at "screen_list", and showDetails, starting false,
                // controls whether the selected reward's sheet is composed.
                val activity = target as SpecialRewardsActivity
                val loading = F_2.p(activity.viewModel.loadingFlow, composer)
                val navController = Ia.b_2.D(arrayOf<j0_2>(), composer)
                val impl = composer as r_2
                impl.a0(1904608691)
                var detailsStored = impl.P()
                if (detailsStored === empty) {
                    detailsStored = F_2.E(false)
                    impl.k0(detailsStored)
                }
                val showDetails = detailsStored as o0_2
                impl.r(false)
                val modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.e_2.c, AppColors.surface, rectangle)
                impl.a0(1904622300)
                val changedGraph = impl.i(activity) or impl.i(navController)
                var graph = impl.P()
                if (changedGraph || graph === empty) {
                    // The graph from atd.am.a_2 with selector 9 receives the showDetails flag, so
                    // list entries can open the sheet through it. It is rebuilt when the activity
                    // or controller changes.
                    graph = atd.am.a_2(9, activity, navController, showDetails)
                    impl.k0(graph)
                }
                impl.r(false)
                N_2.y(navController, "screen_list", modifier, null, null, null, null, null, null, null, graph as Function1<*, *>, impl, 384, 0, 1016)
                impl.a0(1904726832)
                // The sheet needs showDetails to be true and the selected reward flow to hold a
                // non-null reward; if either fails, only the empty group is emitted.
                if (showDetails.value as Boolean) {
                    val reward = F_2.p(activity.viewModel.selectedRewardFlow, impl).value as SpecialReward?
                    if (reward != null) {
                        // Resolve the reward view model from the current ViewModelStoreOwner
                        impl.b0(1890788296)
                        // The view model store owner comes from j2.b_2.a. Without one the branch
                        // throws IllegalStateException with the message shown.
                        val owner = j2.b_2.a(impl)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                        val koinScope = s9.f_2.b0(owner, impl)
                        impl.b0(1729797275)
                        // Creation extras come from the owner when it implements
                        // HasDefaultViewModelProviderFactory; otherwise the i2.a_2.b fallback is
                        // used. Both then go with the owner and koinScope to Sa.b_2.a0 to get the
                        // SpecialRewardViewModel.
                        val extras: CreationExtras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else i2.a_2.b
                        val model = Sa.b_2.a0(SpecialRewardViewModel::class.java, owner, koinScope, extras, impl)
                        impl.r(false)
                        impl.r(false)
                        val rewardViewModel = model as SpecialRewardViewModel
                        impl.a0(1461971070)
                        var dismiss = impl.P()
                        if (dismiss === empty) {
                            // DismissAction with selector 12 wraps showDetails and is created
                            // once. The close action, RewardAction with selector 0, tracks the
                            // activity.
                            dismiss = DismissAction(showDetails, 12)
                            impl.k0(dismiss)
                        }
                        impl.r(false)
                        impl.a0(1461975047)
                        val changedActivity = impl.i(activity)
                        var onClose = impl.P()
                        if (changedActivity || onClose === empty) {
                            onClose = RewardAction(activity, 0)
                            impl.k0(onClose)
                        }
                        impl.r(false)
                        @Suppress("UNCHECKED_CAST") impl.compose { app.screens.SpecialRewardBottomSheet(reward, rewardViewModel, dismiss as () -> Unit, onClose as () -> Unit) }
                    }
                }
                impl.r(false)
                // The full-screen loader is emitted after the graph and sheet, and only while
                // loadingFlow is true.
                if (loading.value as Boolean) {
                    Loaders.FullScreen(impl, 0)
                }
            }
            23 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                // Voucher screen. It collects loading, filters, add-sheet visibility and the add
                // response; keeps a (shown, voucher) selection pair; and emits the loader, add
                // sheet, success effect, details sheet and navigation graph in that fixed order.
                val activity = target as VoucherActivity
                // Loading comes from the activity's shared view model via
                // VoucherActivity.sharedViewModel, while filters, the add-sheet flag and the add
                // response come from the voucher view model.
                val loading = F_2.p(VoucherActivity.sharedViewModel(activity)._loading, composer)
                val voucherViewModel = activity.voucherViewModelLazy
                val filters = F_2.p((voucherViewModel.value as VoucherViewModel).filters, composer)
                val showAddSheet = F_2.p((voucherViewModel.value as VoucherViewModel).showAddSheet, composer)
                val addResponse = F_2.p((voucherViewModel.value as VoucherViewModel).addResponse, composer)
                val impl = composer as r_2
                val scopeStored = impl.P()
                val scope = ((if (scopeStored === empty) I0_2.g(W.U_2.r(EmptyCoroutineContext, impl), impl) else scopeStored) as D_2).a
                impl.a0(1301057396)
                var selectionStored = impl.P()
                if (selectionStored === empty) {
                    // The selection starts as Pair(false, null). The first value says the details
                    // sheet is shown and the second holds the chosen voucher; VoucherNavGraph
                    // receives this state to fill it in.
                    selectionStored = F_2.E(Pair(false, null))
                    impl.k0(selectionStored)
                }
                val selection = selectionStored as o0_2
                impl.r(false)
                val navController = Ia.b_2.D(arrayOf<j0_2>(), impl)
                val sheetState = R0_2.f(true, impl, 6, 2)
                impl.a0(1301066182)
                if (loading.value as Boolean) {
                    Loaders.FullScreen(impl, 0)
                }
                impl.r(false)
                impl.a0(1301069028)
                if (showAddSheet.value as Boolean) {
                    impl.a0(1301073686)
                    val changedActivity = impl.i(activity)
                    var onCodeChange = impl.P()
                    if (changedActivity || onCodeChange === empty) {
                        // VoucherCodeAction with selector 0 receives typed codes. SheetAction with
                        // selector 16 closes the sheet using the scope, the sheet state and the
                        // activity.
                        onCodeChange = VoucherCodeAction(activity, 0)
                        impl.k0(onCodeChange)
                    }
                    impl.r(false)
                    impl.a0(1301077259)
                    val changedDismiss = impl.i(scope) or impl.g(sheetState) or impl.i(activity)
                    var onDismiss = impl.P()
                    if (changedDismiss || onDismiss === empty) {
                        onDismiss = SheetAction(16, scope, sheetState, activity)
                        impl.k0(onDismiss)
                    }
                    impl.r(false)
                    // The voucher sheet, through its merged restart lambda (ComposeBlockLambda's sheet kind).
                    app.ui.compose.ComposeBlockLambda(
                        sheetState, onCodeChange, onDismiss as () -> Unit,
                        addResponse.value as AddNewVoucherResponse?,
                        (voucherViewModel.value as VoucherViewModel).savedStateHandle.get<String>("code"), 0, 0, 3
                    ).invoke(impl, 0)
                }
                impl.r(false)
                impl.a0(1301090937)
                // When the add response reports AddVoucherState.OK, VoucherAddedEffect is
                // registered with Unit as its key. A null response or any other state skips it.
                val response = addResponse.value as AddNewVoucherResponse?
                if (response?.state == AddVoucherState.OK) {
                    val key = Unit
                    impl.a0(1301093868)
                    val changedEffect = impl.g(addResponse) or impl.i(activity) or impl.i(navController) or impl.g(sheetState)
                    var effect = impl.P()
                    if (changedEffect || effect === empty) {
                        effect = VoucherAddedEffect(sheetState, activity, addResponse, navController, null)
                        impl.k0(effect)
                    }
                    impl.r(false)
                    W.U_2.g(key, effect as Function2<*, *, *>, impl)
                }
                impl.r(false)
                impl.a0(1301121333)
                // The details sheet needs the first value of the pair to be true and the second to
                // be a non-null BasicVoucher.
                if ((selection.value as Pair<*, *>).first as Boolean) {
                    val voucher = (selection.value as Pair<*, *>).second as BasicVoucher?
                    if (voucher != null) {
                        val selected = (selection.value as Pair<*, *>).second as BasicVoucher?
                        val filterType: VoucherFilterType? = selected?.storeVoucherFilterType
                        // The store list depends on the voucher's filter type: WHITELIST uses the
                        // filters' whitelist, BLACKLIST the blacklist, and null or any other type
                        // gives an empty list. A null filters response or a null list also gives
                        // empty.
                        val stores: List<*> = when (filterType) {
                            VoucherFilterType.WHITELIST -> (filters.value as VoucherFilterResponse?)?.whitelist ?: emptyList<Any>()
                            VoucherFilterType.BLACKLIST -> (filters.value as VoucherFilterResponse?)?.blacklist ?: emptyList<Any>()
                            else -> emptyList<Any>()
                        }
                        impl.a0(-228952071)
                        var onClose = impl.P()
                        if (onClose === empty) {
                            // DismissAction with selector 13 resets the selection pair and is
                            // created once.
                            onClose = DismissAction(selection, 13)
                            impl.k0(onClose)
                        }
                        impl.r(false)
                        Sheets.VoucherDetails(voucher, stores, onClose as Function0<*>, impl, 384)
                    }
                }
                impl.r(false)
                val enter = NavTransitions.enter
                val exit = NavTransitions.exit
                val popEnter = NavTransitions.popEnter
                val popExit = NavTransitions.popExit
                val modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.e_2.c, AppColors.surface, rectangle)
                impl.a0(1301165540)
                val changedGraph = impl.i(activity) or impl.i(navController)
                var graph = impl.P()
                if (changedGraph || graph === empty) {
                    graph = VoucherNavGraph(activity, navController, selection, 0)
                    impl.k0(graph)
                }
                impl.r(false)
                // The voucher graph starts at "vouchers" and uses NavTransitions for enter, exit,
                // pop-enter and pop-exit animations.
                N_2.y(navController, "vouchers", modifier, null, null, enter, exit, popEnter, popExit, null, graph as Function1<*, *>, impl, 115016112, 0, 536)
            }
            24 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                // Friend invitation screen. The start route and status bar colour depend on
                // whether the uploader is in always-on mode and, if not, on earned rewards
                // compared with the reward goal.
                val navController = Ia.b_2.D(arrayOf<j0_2>(), composer)
                val activity = target as InviteFriendsActivity
                val startDestination: String
                if (!activity.uploader.isAlwaysOn()) {
                    val window = activity.window
                    // The status bar colour is set while this branch runs, before the graph is
                    // hosted, so it is applied again on every run.
                    WindowUtils.setStatusBarColor(window, activity, 2131100832, false)
                    val response = activity.uploader.currentReferral()
                    val rewardDetails = response?.c2cReferralRewardDetails
                    val earnedRewards = rewardDetails?.c2cReferralEarnedRewards ?: 0
                    // Earned rewards default to 0 when the referral or its details are null. With
                    // a goal of 3, 2 earned gives "screen_ongoing" and 3 gives "screen_completed".
                    startDestination = if (earnedRewards < activity.uploader.rewardGoal()) "screen_ongoing" else "screen_completed"
                } else {
                    val window = activity.window
                    WindowUtils.setStatusBarColor(window, activity, 2131100808, true)
                    startDestination = "screen_always_on"
                }
                val modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.e_2.c, AppColors.surface, rectangle)
                val impl = composer as r_2
                impl.a0(111426614)
                val changedActivity = impl.i(activity)
                var graph = impl.P()
                if (changedActivity || graph === empty) {
                    // The referral graph builder uses selector 21 with the activity and is rebuilt
                    // only when the activity changes.
                    graph = ReferralNavGraph(activity, 21)
                    impl.k0(graph)
                }
                impl.r(false)
                N_2.y(navController, startDestination, modifier, null, null, null, null, null, null, null, graph as Function1<*, *>, impl, 384, 0, 1016)
            }
            26 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                // Manage account screen: a navigation graph starting at "screen_list", built by
                // ManageAccountNavGraph with selector 0.
                val navController = Ia.b_2.D(arrayOf<j0_2>(), composer)
                val modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.e_2.c, AppColors.surface, rectangle)
                val impl = composer as r_2
                impl.a0(382465532)
                val activity = target as ManageAccountActivity
                val changedActivity = impl.i(activity)
                var graph = impl.P()
                if (changedActivity || graph === empty) {
                    graph = ManageAccountNavGraph(activity, 0)
                    impl.k0(graph)
                }
                impl.r(false)
                N_2.y(navController, "screen_list", modifier, null, null, null, null, null, null, null, graph as Function1<*, *>, impl, 384, 0, 1016)
            }
            27 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                // Loader card. Colours come from G1_2.a over AppColors.card with a corner shape of
                // 12, and LoaderContent renders the LoaderState target inside the Card.
                val cardColors = G1_2.a(AppColors.card, composer, 6)
                val shape = M.g_2.b(12)
                val loaderContent = e0.c_2.c(1176078017, LoaderContent(target as LoaderState, 0), composer)
                composer.compose {
                    androidx.compose.material3.Card(
                        androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.e_2.l(base, 70f), "TGTGLoader"),
                        shape = shape, colors = cardColors,
                    ) { loaderContent(this, androidx.compose.runtime.currentComposer, 0) }
                }
            }
            28 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                val icon = target as IconSpec
                val painter = k8.i_2.I(icon.iconRes, composer, 0)
                val impl = composer as r_2
                impl.a0(-2006006777)
                val descriptionRes = icon.contentDescriptionRes
                // A null contentDescriptionRes gives a null description; otherwise the resource is
                // turned into text by k8.g_2.q0.
                val description = if (descriptionRes == null) null else k8.g_2.q0(descriptionRes.toInt(), impl)
                impl.r(false)
                T.f0_2.a(painter, description, null, 0L, impl, 0, 12)
            }
            else -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.F()) {
                        impl.U()
                        return
                    }
                }
                // Server picker. It shows a search field, the server list (or a loading indicator
                // while the list is null), and a confirm button; the column's bottom padding
                // tracks the on-screen keyboard.
                val fragment = target as ServerPickerFragment
                val serversState = F_2.p(fragment.viewModel.servers, composer)
                val impl = composer as r_2
                impl.a0(733274143)
                var visibleServersStored = impl.P()
                if (visibleServersStored === empty) {
                    // The filtered list is seeded once from the servers value at first run. Later,
                    // only ServerSearch writes to it.
                    visibleServersStored = F_2.E(serversState.value as List<*>?)
                    impl.k0(visibleServersStored)
                }
                val visibleServers = visibleServersStored as o0_2
                impl.r(false)
                val selectedServer = F_2.p(fragment.viewModel.selectedServer, impl)
                impl.a0(733279151)
                var transitionStored = impl.P()
                if (transitionStored === empty) {
                    // The transition starts false with target true, so the list's fade-in of 500
                    // ms runs when it first appears instead of showing at once.
                    val transition = androidx.compose.animation.core.MutableTransitionState(false)
                    transitionStored = transition
                    transition.targetState = true
                    impl.k0(transitionStored)
                }
                val listTransition = transitionStored as androidx.compose.animation.core.MutableTransitionState<Boolean>
                impl.r(false)
                val imeVisible = run { var visible = false; impl.compose { visible = androidx.compose.foundation.layout.WindowInsets.isImeVisible }; visible }
                val keyboard = impl.l(androidx.compose.ui.platform.LocalSoftwareKeyboardController)
                val focusManager = impl.l(androidx.compose.ui.platform.LocalFocusManager)
                val modifier = androidx.compose.foundation.layout.e_2.b(base, 1.0f)
                impl.a0(733296247)
                val bottomPadding: Float
                // With the keyboard showing, bottom padding equals the IME bottom inset converted
                // to dp. For example, 600 px at density 2.0 gives 300 dp; with the keyboard hidden
                // it is 0.
                if (imeVisible) {
                    val insets = run { var bottom = 0; impl.compose { bottom = androidx.compose.foundation.layout.WindowInsets.ime.getBottom(androidx.compose.ui.platform.LocalDensity.current) }; bottom }
                    bottomPadding = with(impl.l(androidx.compose.ui.platform.LocalDensity)) { insets.toDp().value }
                } else {
                    bottomPadding = 0f
                }
                impl.r(false)
                val columnModifier = androidx.compose.foundation.layout.a_2.t(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                val columnPolicy = w_2.a(F.k_2.g, start, impl, 6)
                val columnHash = impl.P
                val columnLocals = impl.n()
                val columnNodeModifier = W.U_2.R(impl, columnModifier)
                val factory = G0.l_2.b
                if (!(impl.a is W.f_2)) {
                    F_2.B()
                }
                impl.e0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.n0()
                }
                W.U_2.b0(impl, columnPolicy, G0.l_2.f)
                W.U_2.b0(impl, columnLocals, G0.l_2.e)
                val setHash = G0.l_2.g
                if (impl.O || impl.P() != columnHash) {
                    p_2.G(columnHash, impl, columnHash, setHash)
                }
                W.U_2.b0(impl, columnNodeModifier, G0.l_2.d)
                val columnScope = F.z_2.a
                // The search field is seeded with the selected server's name. ServerSearch is
                // rebuilt when the servers state changes and writes into visibleServers.
                val serverName = (selectedServer.value as Server).name
                impl.a0(52262786)
                val changedServers = impl.g(serversState)
                var onSearch = impl.P()
                if (changedServers || onSearch === empty) {
                    onSearch = ServerSearch(serversState, visibleServers)
                    impl.k0(onSearch)
                }
                impl.r(false)
                fragment.SearchField(serverName, onSearch as Function1<*, *>, impl, 0)
                val servers = serversState.value as List<*>?
                impl.a0(52275860)
                val shown: Unit?
                if (servers == null) {
                    shown = null
                } else {
                    if (!servers.isEmpty()) {
                        impl.a0(884947171)
                        val listContent = e0.c_2.c(870876877, ButtonContent(6, fragment, visibleServers, serversState, selectedServer), impl)
                        impl.compose {
                            with(columnScope) {
                                androidx.compose.animation.AnimatedVisibility(
                                    listTransition, base.then(androidx.compose.foundation.layout.e_2.c),
                                    androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(500)),
                                ) { listContent(this, androidx.compose.runtime.currentComposer, 0) }
                            }
                        }
                        impl.r(false)
                    } else {
                        impl.a0(885585895)
                        impl.compose { ServerItem(selectedServer.value as Server, true, null) }
                        // The toast runs from a LaunchedEffect keyed on Unit, so it is shown when
                        // this branch first enters composition and not on every run.
                        impl.compose { androidx.compose.runtime.LaunchedEffect(Unit) { Toast.makeText(fragment.requireActivity(), "Couldn't load servers", 0).show() } }
                        impl.r(false)
                    }
                    shown = Unit
                }
                impl.r(false)
                impl.a0(52275619)
                if (shown == null) {
                    val centered = i0.b_2.n
                    Loaders.Indicator(with(columnScope) { base.align(centered) }, impl, 0, 0)
                }
                impl.r(false)
                impl.a0(52314347)
                val changedKeyboard = impl.g(keyboard) or impl.i(focusManager)
                var onConfirm = impl.P()
                if (changedKeyboard || onConfirm === empty) {
                    // KeyboardDismiss with selector 3 gets the keyboard controller and focus
                    // manager and becomes the confirm button's action.
                    onConfirm = KeyboardDismiss(3, keyboard, focusManager)
                    impl.k0(onConfirm)
                }
                impl.r(false)
                fragment.ConfirmButton(onConfirm as Function0<*>, impl, 0)
                impl.r(true)
            }
        }
    }

    /**
     * Index 25 opens an order: p1 must be an OrderId and p2 an OrderType, and the host's context
     * is passed to openOrder with null and 2. Any other index needs p1 to be the composer and p2 a
     * Number, otherwise the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (screenIndex) {
            25 -> {
                val id = p1 as OrderId
                val type = p2 as OrderType
                app.main.FragmentNavigator.openOrder((target as OrdersHost).context, id, null, type, 2)
            }
            else -> content(p1 as n_2, (p2 as Number).toInt())
        }
    }
}

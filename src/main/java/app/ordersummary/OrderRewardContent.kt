/*
 * Draws, from one invoke entry point, either an order detail body or a special reward card, picked
 * by the variant that the chosen constructor sets. Both constructors write into the same nine
 * shared fields, so what a field holds depends on variant, and invoke casts each field back to the
 * type that variant's constructor took. Variant 0 builds a scrollable column with an optional
 * survey, the special reward sheet, cancellation actions for some order states, a help button and
 * an optional primary button. Variant 1 builds a store header row and the reward text, then shows
 * either a terms link alone, or the terms with an inflated binding view, or a claimed animation.
 * flagState is read in both bodies to choose colours and branches.
 */
package app.ordersummary

import W.*
import A.P0_2
import F.E0_2
import F.I0_2
import F.w_2
import F.x0_2
import F.y_2
import H0.o1_2
import P0.O_2
import T.J2
import T.f0_2
import W.U_2
import W.c1_2
import W.k0_2
import androidx.compose.runtime.MutableState as o0_2
import W.r_2
import W.v1_2
import Z3.p_2
import Zc.B_2
import Zc.F_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.compose.screens.SpecialRewardSheet
import app.compose.screens.compositionOf
import app.compose.screens.drawablePainter
import app.compose.screens.isFlagSet
import app.compose.screens.isStateSet
import app.compose.screens.localizedString
import app.compose.screens.rewardDetailText
import binding.RewardBindingUpdater
import buttons.ActionButton
import buttons.SecondaryActionButton
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.specialrewards.SpecialReward
import common.ActivityAction
import common.endGroups
import common.rememberAction
import controllers.RewardController
import kotlin.reflect.KFunction
import orders.ActionButtons
import p0.X_2
import rewards.BindingInflater
import rewards.TermsLink
import rewards.UriOpener
import app.ui.AppColors
import theme.AppTypography

// Holds two composable bodies; variant 0 draws the manufacturer order content, variant 1 the special reward card.
class OrderRewardContent : Qc.n_2<Any?, Any?, Any?, Any?> {
    /**
     * The order constructor sets 0 and the reward constructor sets 1. invoke sends any value other
     * than 0 to the reward layout.
     */
    @JvmField
    val variant: Int

    /**
     * Holds a P0_2 scroll state in variant 0 and a SpecialReward in variant 1. Reading it with the
     * other variant's cast throws ClassCastException, so the constructor pairing and the casts in
     * invoke must change together.
     */
    @JvmField
    val scrollStateOrReward: Any?

    @JvmField
    val orderOrAnimationState: Any?

    @JvmField
    val activityOrDetailsState: Any?

    @JvmField
    val contentOrScope: Any?

    @JvmField
    val ratingStateOrController: Any?

    @JvmField
    val onAction: () -> Unit

    /**
     * Holds a help click lambda in variant 0 and a k0_2 in variant 1. The reward overlay also
     * casts this object to c1_2, so anything passed as alphaState must implement both k0_2 and
     * c1_2.
     */
    @JvmField
    val helpActionOrAlphaState: Any?

    @JvmField
    val primaryActionOrComposition: Any?

    @JvmField
    val flagState: o0_2<Boolean>

    /**
     * Builds the variant 0 instance. Each parameter goes into a fixed shared field, and invoke's
     * first branch relies on that mapping when it casts the fields back.
     */
    constructor(
        scrollState: P0_2,
        order: Order,
        activity: ManufacturerOrderActivity,
        content: Qc.n_2<*, *, *, *>,
        ratingVisible: o0_2<Boolean>,
        onAction: () -> Unit,
        helpAction: () -> Unit,
        primaryAction: () -> Unit,
        flagState: o0_2<Boolean>,
    ) {
        variant = 0
        scrollStateOrReward = scrollState
        orderOrAnimationState = order
        activityOrDetailsState = activity
        contentOrScope = content
        // Stored as o0_2 but read back in invoke as v1_2<Boolean>, so the object passed must be
        // usable as both types.
        ratingStateOrController = ratingVisible
        this.onAction = onAction
        helpActionOrAlphaState = helpAction
        primaryActionOrComposition = primaryAction
        // Read by both variants. In this variant, a true value hides the primary action button
        // even when the order is ACTIVE.
        this.flagState = flagState
    }

    /**
     * p1 is a padding value (x0_2) in variant 0 or a y_2 scope in variant 1. p2 is the composer,
     * and p3 is an Int bitmask of flags. Every path, including the early skip, ends by returning
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val topStart = i0.b_2.a
        // Each value read back with composerImpl.P() is compared against this object by identity
        // (===). A match means nothing usable is stored yet, so a fresh value is built.
        val empty = W.m_2.a
        val top = i0.b_2.j
        val start = i0.b_2.m
        val companion = i0.n_2.a
        when (variant) {
            0 -> {
                val paddingValues = p1 as x0_2
                val composer = p2 as W.n_2
                val changed = (p3 as Number).toInt()
                // When bits 2 and 4 of changed are both clear, one bit is added depending on
                // composerImpl.g(paddingValues): 4 when it returns true, 2 when it returns false.
                // Example: changed = 0 and g returns false gives dirty = 2. Otherwise changed is
                // used as it is, e.g. changed = 18 stays 18.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as r_2).g(paddingValues)) 4 else 2) else changed
                // Takes the U() path only when dirty has bits 16 and 2 set and bit 1 clear (dirty
                // & 19 == 18) and F() returns true. Example: dirty = 18 with F() true skips the
                // body, while dirty = 2 or 4 always builds it.
                if ((dirty and 0x13) == 18 && (composer as r_2).F()) {
                    (composer as r_2).U()
                } else {
                    // Builds the outer column modifier by nesting calls over companion: first the
                    // padding values, then the P0_2 state from scrollStateOrReward, then
                    // AppColors.backgroundColor with X_2.a. Changing the nesting order changes
                    // which layer each modifier wraps.
                    val modifier = androidx.compose.foundation.a_2.e(
                        androidx.compose.foundation.a_2.l(
                            androidx.compose.foundation.layout.a_2.o(companion, paddingValues),
                            scrollStateOrReward as P0_2,
                        ),
                        AppColors.backgroundColor,
                        X_2.a,
                    )
                    // These casts depend on the pairing set by the order constructor. An instance
                    // built with the reward constructor would fail here, but the variant check
                    // keeps that path from running.
                    val order = orderOrAnimationState as Order
                    val activity = activityOrDetailsState as ManufacturerOrderActivity
                    val content = contentOrScope as Qc.n_2<*, *, *, *>
                    val ratingVisible = ratingStateOrController as v1_2<Boolean>
                    val helpAction = helpActionOrAlphaState as () -> Unit
                    val primaryAction = primaryActionOrComposition as () -> Unit
                    // The column measure policy uses arrangement F.k_2.c and the start alignment.
                    // The reward card's columns use the same pair.
                    val columnPolicy = w_2.a(F.k_2.c, start, composer, 0)
                    val composerImpl = composer as r_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = U_2.R(composer, modifier)
                    val nodeFactory = G0.l_2.b
                    // Computed once and rechecked before every nested layout in this branch. When
                    // it is false, F_2.B() runs and then a NullPointerException is thrown, so no
                    // layout is emitted.
                    val hasApplier = composerImpl.a is W.f_2
                    if (!hasApplier) {
                        F_2.B()
                        throw NullPointerException()
                    }
                    // The same steps repeat for every layout below. Call e0(). Then call
                    // m(nodeFactory) if composerImpl.O is set, otherwise n0(). Then write the
                    // measure policy and the local map. Write the key hash only if O is set or P()
                    // differs from the captured value. Finally write the materialized modifier.
                    // Keep the steps in this order when adding a layout.
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = G0.l_2.f
                    U_2.b0(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = G0.l_2.e
                    U_2.b0(composer, localMap, setLocalMap)
                    val setKeyHash = G0.l_2.g
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        A.p_2.G(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = G0.l_2.d
                    U_2.b0(composer, materialized, setModifier)
                    // Opens a group around the survey block. The r(false) right after the block
                    // closes it, whether or not the survey is drawn.
                    composerImpl.a0(1452085956)
                    // The survey needs both conditions: the order must be ratable and
                    // ratingVisible must hold true. Either one being false leaves the group empty.
                    if (order.canBeRated) {
                        if (ratingVisible.value) {
                            activity.renderNpsSurvey(order, composer, 0)
                        }
                    }
                    composerImpl.r(false)
                    // Called for every order, whatever its state, between the survey group and the
                    // cancellation group.
                    SpecialRewardSheet(order, content, composer, 0)
                    composerImpl.a0(1452094927)
                    // Only CANCELLED, REFUNDED and AUTO_REFUNDED orders get the spacer and the
                    // padded box holding ActionButtons. Any other state, ACTIVE included, skips
                    // straight to closing the group.
                    if (order.state == OrderState.CANCELLED || order.state == OrderState.REFUNDED
                        || order.state == OrderState.AUTO_REFUNDED
                    ) {
                        // The same 16f goes to the spacer and to both horizontal paddings of the
                        // box, so changing it moves all three together.
                        val spacing = 16f
                        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.e_2.d(companion, spacing), composer)
                        val boxModifier = androidx.compose.foundation.layout.a_2.t(companion, spacing, 0f, spacing, 0f, 10)
                        val boxPolicy = F.q_2.e(topStart, false)
                        val boxKeyHash = composerImpl.P
                        val boxLocalMap = composerImpl.n()
                        val boxMaterialized = U_2.R(composer, boxModifier)
                        if (!hasApplier) {
                            F_2.B()
                            throw NullPointerException()
                        }
                        composerImpl.e0()
                        if (composerImpl.O) {
                            composerImpl.m(nodeFactory)
                        } else {
                            composerImpl.n0()
                        }
                        U_2.b0(composer, boxPolicy, setMeasurePolicy)
                        U_2.b0(composer, boxLocalMap, setLocalMap)
                        if (composerImpl.O || composerImpl.P() != boxKeyHash) {
                            A.p_2.G(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                        }
                        U_2.b0(composer, boxMaterialized, setModifier)
                        composerImpl.a0(-1094722031)
                        // The cancel action is rebuilt through rememberAction(29, onAction,
                        // composerImpl) only when g(onAction) returns true or no stored value is
                        // found. Otherwise the stored lambda is reused.
                        val actionChanged = composerImpl.g(onAction)
                        var rememberedCancelAction = composerImpl.P()
                        if (actionChanged || rememberedCancelAction === empty) {
                            rememberedCancelAction = rememberAction(29, onAction, composerImpl)
                        }
                        val cancelAction = rememberedCancelAction as () -> Unit
                        composerImpl.r(false)
                        // Gets the order and the remembered cancel lambda. onAction is never
                        // passed to it directly.
                        ActionButtons(order, cancelAction, composer, 0)
                        // Closes the padded box. The group opened before the state check is closed
                        // next, on both paths.
                        composerImpl.r(true)
                    }
                    composerImpl.r(false)
                    // A fixed 24f spacer sits between the cancellation area and the bottom button
                    // row, for every order state.
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.e_2.l(companion, 24f), composer)
                    val rowArrangement = F.k_2.f
                    val rowModifier = androidx.compose.foundation.layout.a_2.t(
                        androidx.compose.foundation.layout.e_2.a,
                        0f, 0f, 0f, 16f, 7,
                    )
                    // The row uses arrangement F.k_2.f with top alignment. The final argument, 6,
                    // is passed as it is.
                    val rowPolicy = E0_2.a(rowArrangement, top, composer, 6)
                    val rowKeyHash = composerImpl.P
                    val rowLocalMap = composerImpl.n()
                    val rowMaterialized = U_2.R(composer, rowModifier)
                    if (!hasApplier) {
                        F_2.B()
                        throw NullPointerException()
                    }
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    U_2.b0(composer, rowPolicy, setMeasurePolicy)
                    U_2.b0(composer, rowLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.P() != rowKeyHash) {
                        A.p_2.G(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    U_2.b0(composer, rowMaterialized, setModifier)
                    composerImpl.a0(-1094707857)
                    // Same stored-value pattern as the cancel action. Here the fresh lambda comes
                    // from androidx.activity.n_2.t(0, helpAction, composerImpl), and the stored
                    // value is used as it is when neither condition holds.
                    val helpChanged = composerImpl.g(helpAction)
                    val rememberedHelpAction = composerImpl.P()
                    val helpClick = (if (helpChanged || rememberedHelpAction === empty) {
                        androidx.activity.n_2.t(0, helpAction, composerImpl)
                    } else {
                        rememberedHelpAction
                    }) as () -> Unit
                    composerImpl.r(false)
                    // The help button is drawn for every order, ahead of the optional primary
                    // button in the same row.
                    SecondaryActionButton(helpClick, composer, 0)
                    composerImpl.a0(-1094705656)
                    // The primary button appears only for ACTIVE orders whose flagState is false.
                    // Example: an ACTIVE order with the flag true shows only the help button.
                    if (order.state == OrderState.ACTIVE) {
                        if (!flagState.value) {
                            composerImpl.a0(-1094702551)
                            // Uses the non-short-circuit or, so both i(activity) and
                            // g(primaryAction) run on every pass. A true result from either one
                            // rebuilds the ActivityAction.
                            val primaryChanged = composerImpl.i(activity) or composerImpl.g(primaryAction)
                            var rememberedPrimaryAction = composerImpl.P()
                            if (primaryChanged || rememberedPrimaryAction === empty) {
                                // Wraps activity and primaryAction with the selector 15 and stores
                                // the result through k0, so later passes reuse it until an input
                                // changes.
                                rememberedPrimaryAction = ActivityAction(15, activity, primaryAction)
                                composerImpl.k0(rememberedPrimaryAction)
                            }
                            val primaryClick = rememberedPrimaryAction as () -> Unit
                            composerImpl.r(false)
                            ActionButton(primaryClick, composer, 0)
                        }
                    }
                    // Three scopes are still open here: the group opened before the ACTIVE check,
                    // the row and the outer column. The flags follow the same pattern as the r
                    // calls above: false for a group, true for a layout.
                    endGroups(composerImpl, false, true, true)
                }
            }
            else -> {
                val cardScope = p1 as y_2
                val composer = p2 as W.n_2
                val changed = (p3 as Number).toInt()
                // Takes the U() path only when bit 16 is set and bit 1 is clear (changed & 17 ==
                // 16) and F() returns true. Example: changed = 16 can skip, while 17 or 0 always
                // builds the card. The scope p1 is never compared.
                if ((changed and 0x11) == 16 && (composer as r_2).F()) {
                    (composer as r_2).U()
                } else {
                    // Both card insets come from dimension resources read through U_2.u with the
                    // composer. The second one is also used for the header spacing and the terms
                    // spacing.
                    val cardModifier = androidx.compose.foundation.layout.a_2.q(
                        companion,
                        U_2.u(2131166122, composer),
                        U_2.u(2131166125, composer),
                    )
                    // These casts mirror the reward constructor. Note that animationState is read
                    // as o0_2 and can be written, while detailsHidden is read only as v1_2.
                    val reward = scrollStateOrReward as SpecialReward
                    val animationState = orderOrAnimationState as o0_2<Boolean>
                    val detailsHidden = activityOrDetailsState as v1_2<Boolean>
                    val scope = contentOrScope as B_2
                    val controller = ratingStateOrController as RewardController
                    val alphaState = helpActionOrAlphaState as k0_2
                    val composition = primaryActionOrComposition as p_2
                    val column = F.k_2.c
                    val columnPolicy = w_2.a(column, start, composer, 0)
                    val composerImpl = composer as r_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = U_2.R(composerImpl, cardModifier)
                    val nodeFactory = G0.l_2.b
                    // The applier is captured once, and the type check is repeated before each of
                    // the card's nested layouts. A failed check throws before that layout emits
                    // anything.
                    val applier = composerImpl.a
                    if (applier !is W.f_2) {
                        F_2.B()
                        throw NullPointerException()
                    }
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = G0.l_2.f
                    U_2.b0(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocalMap = G0.l_2.e
                    U_2.b0(composerImpl, localMap, setLocalMap)
                    val setKeyHash = G0.l_2.g
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        A.p_2.G(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = G0.l_2.d
                    U_2.b0(composerImpl, materialized, setModifier)
                    val headerPadding = androidx.compose.foundation.layout.a_2.t(
                        companion, 0f, 0f, 0f, U_2.u(2131166125, composerImpl), 7,
                    )
                    val fillWidth: FillElement = androidx.compose.foundation.layout.e_2.a
                    // The header row gets the bottom-spacing padding first and then fills the
                    // width. The row uses arrangement F.k_2.a, which the link row reuses later.
                    val headerModifier = headerPadding.c(fillWidth)
                    val rowArrangement = F.k_2.a
                    val headerPolicy = E0_2.a(rowArrangement, top, composerImpl, 0)
                    val headerKeyHash = composerImpl.P
                    val headerLocalMap = composerImpl.n()
                    val headerMaterialized = U_2.R(composerImpl, headerModifier)
                    if (applier !is W.f_2) {
                        F_2.B()
                        throw NullPointerException()
                    }
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    U_2.b0(composerImpl, headerPolicy, setMeasurePolicy)
                    U_2.b0(composerImpl, headerLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.P() != headerKeyHash) {
                        A.p_2.G(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                    }
                    U_2.b0(composerImpl, headerMaterialized, setModifier)
                    val rowScope = I0_2.a
                    val logoUrl = reward.storeLogoUrl
                    // Only one of the two logo groups draws anything: the remote image when
                    // storeLogoUrl is non-null, or the placeholder when it is null. Both groups
                    // always open and close, so the structure stays the same either way.
                    composerImpl.a0(-1200649048)
                    val centerVertically = i0.b_2.k
                    if (logoUrl != null) {
                        val circle = M.g_2.a
                        // Loads the logo from logoUrl at 40f, clipped to a circle with a 1f border
                        // in AppColors.borderColor. The placeholder below reuses the same size,
                        // clip and border.
                        G8.a_2.f(
                            logoUrl, null,
                            rowScope.b(
                                androidx.compose.foundation.layout.e_2.l(
                                    androidx.compose.foundation.a_2.f(
                                        androidx.compose.ui.draw.a_2.b(companion, circle),
                                        1f, AppColors.borderColor, circle,
                                    ),
                                    40f,
                                ),
                                centerVertically,
                            ),
                            E0.m_2.a, composerImpl, 1572912, 4024,
                        )
                    }
                    composerImpl.r(false)
                    composerImpl.a0(-1200649140)
                    // Placeholder logo when the store has none
                    if (logoUrl == null) {
                        val circle = M.g_2.a
                        val placeholderModifier = rowScope.b(
                            androidx.compose.foundation.layout.e_2.l(
                                androidx.compose.foundation.a_2.f(
                                    androidx.compose.ui.draw.a_2.b(companion, circle),
                                    1f, AppColors.borderColor, circle,
                                ),
                                40f,
                            ),
                            centerVertically,
                        )
                        // Draws the drawable resource in the same circular 40f frame, so the
                        // header height stays the same whether or not a logo URL exists.
                        androidx.compose.foundation.a_2.c(
                            drawablePainter(2131231022, composerImpl, 6), null, placeholderModifier, null, null, 0f,
                            null, composerImpl, 48, 120,
                        )
                    }
                    composerImpl.r(false)
                    // The store column is centred vertically in the row and fills the width.
                    // rowScope.a gets 1f and true for it.
                    val storeModifier = rowScope.a(
                        rowScope.b(
                            androidx.compose.foundation.layout.a_2.t(
                                companion, U_2.u(2131166122, composerImpl), 0f, 0f, 0f, 14,
                            ),
                            centerVertically,
                        ).c(fillWidth),
                        1f,
                        true,
                    )
                    val storePolicy = w_2.a(column, start, composerImpl, 0)
                    val storeKeyHash = composerImpl.P
                    val storeLocalMap = composerImpl.n()
                    val storeMaterialized = U_2.R(composerImpl, storeModifier)
                    if (applier !is W.f_2) {
                        F_2.B()
                        throw NullPointerException()
                    }
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    U_2.b0(composerImpl, storePolicy, setMeasurePolicy)
                    U_2.b0(composerImpl, storeLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.P() != storeKeyHash) {
                        A.p_2.G(storeKeyHash, composerImpl, storeKeyHash, setKeyHash)
                    }
                    U_2.b0(composerImpl, storeMaterialized, setModifier)
                    val storeName = reward.storeName
                    val labelStyle = AppTypography.labelStyle
                    val storeNameStyle = O_2.a(5, 16744447, 0L, 0L, 0L, 0L, null, labelStyle, null, null, null, null)
                    // The name colour is chosen through isStateSet(flagState), while the address
                    // below reads flagState.value directly. Both switch between
                    // AppColors.contrastColor and AppColors.primaryTextColor.
                    J2.b(
                        storeName, null,
                        if (isStateSet(flagState)) AppColors.contrastColor else AppColors.primaryTextColor,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, storeNameStyle, composerImpl,
                        0, 0, 65530,
                    )
                    val addressModifier = androidx.compose.foundation.layout.a_2.t(
                        companion, 0f, U_2.u(2131166127, composerImpl), 0f, 0f, 13,
                    )
                    val storeAddress = reward.storeAddress
                    val addressStyle = O_2.a(5, 16744447, 0L, 0L, 0L, 0L, null, labelStyle, null, null, null, null)
                    J2.b(
                        storeAddress, addressModifier,
                        if (flagState.value) AppColors.contrastColor else AppColors.primaryTextColor,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, addressStyle, composerImpl,
                        0, 0, 65528,
                    )
                    // The first r(true) closes the store column and the second closes the header
                    // row. The reward column that follows is a sibling of the header.
                    composerImpl.r(true)
                    composerImpl.r(true)
                    // The reward column is aligned to start and fills the width, and holds the
                    // full reward text plus the optional detail text.
                    val rewardModifier = HorizontalAlignElement(start).c(fillWidth)
                    val rewardPolicy = w_2.a(column, start, composerImpl, 0)
                    val rewardKeyHash = composerImpl.P
                    val rewardLocalMap = composerImpl.n()
                    val rewardMaterialized = U_2.R(composerImpl, rewardModifier)
                    if (applier !is W.f_2) {
                        F_2.B()
                        throw NullPointerException()
                    }
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    U_2.b0(composerImpl, rewardPolicy, setMeasurePolicy)
                    U_2.b0(composerImpl, rewardLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.P() != rewardKeyHash) {
                        A.p_2.G(rewardKeyHash, composerImpl, rewardKeyHash, setKeyHash)
                    }
                    U_2.b0(composerImpl, rewardMaterialized, setModifier)
                    val rewardFullText = reward.rewardFullText
                    val titleStyle = AppTypography.titleStyle
                    // The full reward text switches between AppColors.contrastColor and
                    // AppColors.secondaryTextColor using flagState, with alignment a1.k_2(5) and
                    // titleStyle.
                    J2.b(
                        rewardFullText, null,
                        if (flagState.value) AppColors.contrastColor else AppColors.secondaryTextColor,
                        0L, null, null, null, 0L, null, a1.k_2(5), 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                        0, 1572864, 65018,
                    )
                    composerImpl.a0(-1200538562)
                    // The detail text from rewardDetailText(reward, composerImpl) is shown only
                    // while isFlagSet(animationState) holds. The claimed branch below writes false
                    // into animationState.
                    if (isFlagSet(animationState)) {
                        val detailModifier = androidx.compose.foundation.layout.a_2.t(
                            companion, 0f, U_2.u(2131166122, composerImpl), 0f, 0f, 13,
                        )
                        val detailText = rewardDetailText(reward, composerImpl)
                        val bodyStyle = AppTypography.bodyStyle
                        J2.b(
                            detailText, detailModifier,
                            if (flagState.value) AppColors.contrastColor else AppColors.secondaryTextColor,
                            0L, null, null, null, 0L, null, a1.k_2(5), 0L, 0, false, 0, 0, null, bodyStyle,
                            composerImpl, 0, 1572864, 65016,
                        )
                    }
                    // The r(false) closes the detail group and the r(true) closes the reward
                    // column. What comes next depends on flagState.
                    composerImpl.r(false)
                    composerImpl.r(true)
                    // There are three outcomes. With flagState false, only a terms link is shown.
                    // With flagState true and detailsHidden false, the terms, the link row and the
                    // binding box are shown. With both true, the animation and the claimed text
                    // are shown.
                    if (flagState.value) {
                        composerImpl.a0(-1580381773)
                        if (!detailsHidden.value) {
                            composerImpl.a0(-1580384377)
                            val termsModifier = androidx.compose.foundation.layout.e_2.s(
                                androidx.compose.foundation.layout.a_2.t(
                                    companion, 0f, U_2.u(2131166125, composerImpl), 0f, 0f, 13,
                                ),
                                null,
                                3,
                            )
                            // Both the terms column and the link row inside it pass 48 as the last
                            // argument to their policy builders, unlike the other layouts, which
                            // pass 0.
                            val termsPolicy = w_2.a(column, start, composerImpl, 48)
                            val termsKeyHash = composerImpl.P
                            val termsLocalMap = composerImpl.n()
                            val termsMaterialized = U_2.R(composerImpl, termsModifier)
                            if (applier !is W.f_2) {
                                F_2.B()
                                throw NullPointerException()
                            }
                            composerImpl.e0()
                            if (composerImpl.O) {
                                composerImpl.m(nodeFactory)
                            } else {
                                composerImpl.n0()
                            }
                            U_2.b0(composerImpl, termsPolicy, setMeasurePolicy)
                            U_2.b0(composerImpl, termsLocalMap, setLocalMap)
                            if (composerImpl.O || composerImpl.P() != termsKeyHash) {
                                A.p_2.G(termsKeyHash, composerImpl, termsKeyHash, setKeyHash)
                            }
                            U_2.b0(composerImpl, termsMaterialized, setModifier)
                            val linkRowModifier = androidx.compose.foundation.layout.e_2.q(companion)
                            val linkRowPolicy = E0_2.a(rowArrangement, top, composerImpl, 48)
                            val linkRowKeyHash = composerImpl.P
                            val linkRowLocalMap = composerImpl.n()
                            val linkRowMaterialized = U_2.R(composerImpl, linkRowModifier)
                            if (applier !is W.f_2) {
                                F_2.B()
                                throw NullPointerException()
                            }
                            composerImpl.e0()
                            if (composerImpl.O) {
                                composerImpl.m(nodeFactory)
                            } else {
                                composerImpl.n0()
                            }
                            U_2.b0(composerImpl, linkRowPolicy, setMeasurePolicy)
                            U_2.b0(composerImpl, linkRowLocalMap, setLocalMap)
                            if (composerImpl.O || composerImpl.P() != linkRowKeyHash) {
                                A.p_2.G(linkRowKeyHash, composerImpl, linkRowKeyHash, setKeyHash)
                            }
                            U_2.b0(composerImpl, linkRowMaterialized, setModifier)
                            val icon = drawablePainter(2131231713, composerImpl, 6)
                            val tint = AppColors.contrastColor
                            // Draws the icon tinted with AppColors.contrastColor. The same tint is
                            // reused for the caption overlaid on the binding view.
                            f0_2.a(icon, null, null, tint, composerImpl, 3120, 4)
                            // Reads the o1_2 value from the composer local H0.z0_2.p. The stored
                            // UriOpener is rebuilt whenever i(uriHandler) returns true.
                            val uriHandler = composerImpl.l(H0.z0_2.p) as o1_2
                            val linkModifier = androidx.compose.foundation.layout.a_2.t(
                                companion,
                                U_2.u(2131166131, composerImpl),
                                U_2.u(2131166123, composerImpl),
                                0f,
                                0f,
                                12,
                            )
                            // Reads the same flag that selected this branch, and passes it to
                            // TermsLink together with the reward's terms URL.
                            val revealed = flagState.value
                            val termsUrl = reward.termsUrl
                            composerImpl.a0(1219825801)
                            val handlerChanged = composerImpl.i(uriHandler)
                            var rememberedOpener = composerImpl.P()
                            if (handlerChanged || rememberedOpener === empty) {
                                // The second argument is 0 here and 1 in the terms-only branch, so
                                // the two branches build different openers around the same
                                // handler.
                                rememberedOpener = UriOpener(uriHandler, 0)
                                composerImpl.k0(rememberedOpener)
                            }
                            val openTerms = rememberedOpener as (Any?) -> Unit
                            composerImpl.r(false)
                            // Gets two different string resources here, while the terms-only
                            // branch passes one resource twice. The trailing 3456 is passed as it
                            // is.
                            TermsLink(linkModifier, revealed, 2132019312, 2132019313, termsUrl, openTerms, composerImpl, 3456)
                            // Closes the link row. The terms column stays open for the binding box
                            // that follows.
                            composerImpl.r(true)
                            val bindingBoxModifier = androidx.compose.foundation.layout.a_2.t(
                                companion, 0f, U_2.u(2131166125, composerImpl), 0f, 0f, 13,
                            )
                            val boxPolicy = F.q_2.e(topStart, false)
                            val boxKeyHash = composerImpl.P
                            val boxLocalMap = composerImpl.n()
                            val boxMaterialized = U_2.R(composerImpl, bindingBoxModifier)
                            if (applier !is W.f_2) {
                                F_2.B()
                                throw NullPointerException()
                            }
                            composerImpl.e0()
                            if (composerImpl.O) {
                                composerImpl.m(nodeFactory)
                            } else {
                                composerImpl.n0()
                            }
                            U_2.b0(composerImpl, boxPolicy, setMeasurePolicy)
                            U_2.b0(composerImpl, boxLocalMap, setLocalMap)
                            if (composerImpl.O || composerImpl.P() != boxKeyHash) {
                                A.p_2.G(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                            }
                            U_2.b0(composerImpl, boxMaterialized, setModifier)
                            val boxScope = androidx.compose.foundation.layout.b_2.a
                            composerImpl.a0(1219843492)
                            // The only check is whether the slot is empty, so
                            // BindingInflater.INSTANCE is stored on the first pass and reused
                            // after that, with no inputs to invalidate it.
                            var rememberedInflater = composerImpl.P()
                            if (rememberedInflater === empty) {
                                rememberedInflater = BindingInflater.INSTANCE
                                composerImpl.k0(rememberedInflater)
                            }
                            val inflaterReference = rememberedInflater as KFunction<*>
                            composerImpl.r(false)
                            // The same object is cast first to KFunction and then to Qc.n_2, so
                            // BindingInflater.INSTANCE must implement both.
                            val inflater = inflaterReference as Qc.n_2<*, *, *, *>
                            val bindingModifier = androidx.compose.foundation.layout.e_2.q(fillWidth)
                            composerImpl.a0(1219853750)
                            // Rebuilt when scope, onAction or controller changes. alphaState is
                            // captured but is not one of the checks, so a new alphaState on its
                            // own reuses the stored updater.
                            val updateChanged = composerImpl.i(scope) or composerImpl.g(onAction) or composerImpl.i(controller)
                            var rememberedUpdate = composerImpl.P()
                            if (updateChanged || rememberedUpdate === empty) {
                                rememberedUpdate = RewardBindingUpdater(scope, onAction, controller, alphaState)
                                composerImpl.k0(rememberedUpdate)
                            }
                            val update = rememberedUpdate as (Any?) -> Unit
                            composerImpl.r(false)
                            // Hosts the inflated view across the full width. The updater built
                            // above is passed as the update callback.
                            e1.l_2.a(inflater, bindingModifier, update, composerImpl, 54, 0)
                            // The caption sits in the box at i0.b_2.e, and its alpha comes from
                            // (alphaState as c1_2).h(). It shares the box with the bound view and
                            // is drawn after it.
                            val overlayModifier = androidx.compose.ui.draw.a_2.a(
                                boxScope.a(companion, i0.b_2.e),
                                (alphaState as c1_2).h(),
                            )
                            J2.b(
                                localizedString(2132019311, composerImpl), overlayModifier, 0L, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null,
                                O_2.a(3, 16744446, tint, 0L, 0L, 0L, null, AppTypography.captionStyle, null, null, null, null),
                                composerImpl, 0, 0, 65532,
                            )
                            // Closes the binding box, the terms column and the group opened after
                            // the detailsHidden check. The outer flag group is closed after the
                            // if/else, on both paths.
                            endGroups(composerImpl, true, true, false)
                        } else {
                            composerImpl.a0(-1575509224)
                            val animationColumnModifier = androidx.compose.foundation.layout.a_2.t(
                                companion, 0f, U_2.u(2131166125, composerImpl), 0f, 0f, 13,
                            ).c(fillWidth)
                            val animationPolicy = w_2.a(column, start, composerImpl, 0)
                            val animationKeyHash = composerImpl.P
                            val animationLocalMap = composerImpl.n()
                            val animationMaterialized = U_2.R(composerImpl, animationColumnModifier)
                            if (applier !is W.f_2) {
                                F_2.B()
                                throw NullPointerException()
                            }
                            composerImpl.e0()
                            if (composerImpl.O) {
                                composerImpl.m(nodeFactory)
                            } else {
                                composerImpl.n0()
                            }
                            U_2.b0(composerImpl, animationPolicy, setMeasurePolicy)
                            U_2.b0(composerImpl, animationLocalMap, setLocalMap)
                            if (composerImpl.O || composerImpl.P() != animationKeyHash) {
                                A.p_2.G(animationKeyHash, composerImpl, animationKeyHash, setKeyHash)
                            }
                            U_2.b0(composerImpl, animationMaterialized, setModifier)
                            val centerHorizontally = i0.b_2.n
                            // The animation is 58f in size and centred horizontally. Ia.b_2.h
                            // receives the composition wrapped by compositionOf and Int.MAX_VALUE
                            // as its iteration argument.
                            val animationModifier = androidx.compose.foundation.layout.e_2.l(
                                HorizontalAlignElement(centerHorizontally),
                                58f,
                            )
                            Ia.b_2.h(
                                compositionOf(composition), animationModifier, false, false, 0f, Int.MAX_VALUE, false,
                                false, false, null, false, false, null, null, false, false, null, false, null,
                                composerImpl, 1572864, 0, 0, 2097084,
                            )
                            val centeredText = HorizontalAlignElement(centerHorizontally)
                            val claimedText = localizedString(2132019310, composerImpl)
                            val headlineStyle = O_2.a(3, 16744447, 0L, 0L, 0L, 0L, null, AppTypography.headlineStyle, null, null, null, null)
                            // The claimed text uses AppColors.accentColor and headlineStyle,
                            // centred under the animation.
                            J2.b(
                                claimedText, centeredText, AppColors.accentColor, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, headlineStyle, composerImpl, 384, 0, 65528,
                            )
                            composerImpl.r(true)
                            // Writes false into animationState every time this branch composes.
                            // The isFlagSet(animationState) check that gates the detail text reads
                            // this value on later passes.
                            animationState.value = false
                            // Closes the group opened when detailsHidden was true. The r(true)
                            // just before it closed the animation column.
                            composerImpl.r(false)
                        }
                        composerImpl.r(false)
                    } else {
                        // The flag-off path has no nested layout. It reads the same local handler
                        // and draws only a padded TermsLink.
                        composerImpl.a0(-1574124392)
                        val uriHandler = composerImpl.l(H0.z0_2.p) as o1_2
                        val linkModifier = androidx.compose.foundation.layout.a_2.t(
                            companion, 0f, U_2.u(2131166122, composerImpl), 0f, 0f, 13,
                        )
                        val revealed = flagState.value
                        val termsUrl = reward.termsUrl
                        composerImpl.a0(226334483)
                        val handlerChanged = composerImpl.i(uriHandler)
                        var rememberedOpener = composerImpl.P()
                        if (handlerChanged || rememberedOpener === empty) {
                            rememberedOpener = UriOpener(uriHandler, 1)
                            composerImpl.k0(rememberedOpener)
                        }
                        val openTerms = rememberedOpener as (Any?) -> Unit
                        composerImpl.r(false)
                        // Passes the same string resource for both text slots and the flag value
                        // read just above, which is false on this path.
                        TermsLink(linkModifier, revealed, 2132019309, 2132019309, termsUrl, openTerms, composerImpl, 3456)
                        composerImpl.r(false)
                    }
                    // Closes the card column opened at the start of this branch. Every earlier a0
                    // group and every nested layout has been closed by this point.
                    composerImpl.r(true)
                }
            }
        }
        return Unit
    }

    /**
     * Builds the variant 1 instance. The parameter order differs from the field order, so the
     * field each argument lands in is fixed by the assignments below, not by position.
     */
    constructor(
        reward: SpecialReward,
        flagState: o0_2<Boolean>,
        animationState: o0_2<Boolean>,
        detailsHidden: o0_2<Boolean>,
        scope: B_2,
        onAction: () -> Unit,
        controller: RewardController,
        alphaState: k0_2,
        composition: p_2,
    ) {
        // Selects the reward-card branch in invoke. Every other field then holds the
        // reward-variant types that invoke's second branch casts to.
        variant = 1
        scrollStateOrReward = reward
        this.flagState = flagState
        orderOrAnimationState = animationState
        activityOrDetailsState = detailsHidden
        contentOrScope = scope
        this.onAction = onAction
        ratingStateOrController = controller
        helpActionOrAlphaState = alphaState
        primaryActionOrComposition = composition
    }
}

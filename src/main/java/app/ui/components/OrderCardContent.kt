/*
 * Draws one order as a clickable row. On the left is a box holding an optional icon with an
 * optional badge and an optional logo view. After a margin_large element comes a weighted column
 * with an optional subtitle, star rating, description text and action buttons. Each optional part
 * is switched by its own MutableState, read on every pass. onAction is wrapped twice in
 * ActionLambda: index 1 for the row click and index 2 for the buttons. The row, the box and the
 * column are set up by the same sequence: the applier check, e0, the O branch, then the measure,
 * scope, key-hash and modifier setters.
 */
package app.ui.components

import W.*
import F.y_2
import T.J2
import W.U_2
import W.l0_2
import androidx.compose.runtime.MutableState as o0_2
import Zc.F_2
import actions.ActionLambda
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.LayoutWeightElement
import binding.TextBindingLambda
import com.app.tgtg.R
import com.app.tgtg.databinding.LayoutFlashSalesLogoBinding
import com.app.tgtg.model.remote.order.Order
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics
import orders.OrderActions
import rating.RatingViews
import semantics.StateSemanticsLambda
import app.ui.AppColors
import app.ui.Typography

/**
 * showBadge is read only inside the showIcon branch. itemName feeds both the icon call and the
 * logo update block. priceText, not order, supplies the description text.
 */
class OrderCardContent(
    val onAction: Function1<*, Unit>,
    val selectedState: o0_2<Boolean>,
    val order: Order,
    val itemName: String?,
    val showIcon: o0_2<Boolean>,
    val showBadge: o0_2<Boolean>,
    val textStyle: l0_2,
    val showLogo: o0_2<Boolean>,
    val subtitle: String?,
    val showRating: o0_2<Boolean>,
    val showDescription: o0_2<Boolean>,
    val priceText: o0_2<String?>,
    val showActions: o0_2<Boolean>
) : Qc.n_2<y_2, W.n_2, Int, Unit> {


    /**
     * Same skip test as the CO2 card: intValue 16 skips only when F() is true, while 17 or 0
     * always goes to the else branch.
     */
    override fun invoke(cardScope: y_2, composer: W.n_2, intValue: Int) {
        // Nothing changed: skip the rest of the group
        if ((intValue and 17) == 16 && (composer as W.r_2).F()) {
            (composer as W.r_2).U()
        } else {
            val companion = i0.n_2.a
            val fillModifier = androidx.compose.foundation.layout.e_2.a
            val iOrderItemCallback =
                androidx.compose.foundation.layout.a_2.p(
                    fillModifier,
                    U_2.u(R.dimen.margin_large, composer)
                )
            val composerImpl = composer as W.r_2
            composerImpl.a0(1416676090)
            // The semantics lambda is built only when P() returns W.m_2.a. selectedState is never
            // compared, so a later call with another MutableState reuses the first lambda.
            var semanticsBlock = composerImpl.P()
            val empty = W.m_2.a
            if (semanticsBlock === empty) {
                semanticsBlock = StateSemanticsLambda(selectedState, 6)
                composerImpl.k0(semanticsBlock)
            }
            val stack = semanticsBlock as Function1<Any?, Unit>
            composerImpl.r(false)
            val semanticsModifier = N0.l_2.a(iOrderItemCallback, false, stack)
            composerImpl.a0(1416678478)
            val onActionCallback = onAction
            // The row click wraps onAction with index 1. It is rebuilt when g reports onAction
            // changed or when the slot holds W.m_2.a.
            val actionChanged = composerImpl.g(onActionCallback)
            var clickAction = composerImpl.P()
            if (actionChanged || clickAction === empty) {
                clickAction = ActionLambda(1, onActionCallback)
                composerImpl.k0(clickAction)
            }
            val onClick = clickAction as Function0<Unit>
            composerImpl.r(false)
            val clickableModifier = androidx.compose.foundation.d_2.b(semanticsModifier, false, null, null, onClick, 7)
            // rowMeasure drives the outer node. The block that follows sets up that node with the
            // same steps and order used later for the box and the column.
            val rowMeasure = F.E0_2.a(F.k_2.a, i0.b_2.j, composerImpl, 0)

            val compositeKeyHash = composerImpl.P
            val compositionScope = composerImpl.n()
            val modifier = U_2.R(composerImpl, clickableModifier)
            val layoutNoder = G0.l_2.b
            // hasApplier is computed once here and reused for the box and column checks, rather
            // than reading composerImpl.a again.
            val hasApplier = composerImpl.a is W.f_2
            if (!hasApplier) {
                F_2.B()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.m(layoutNoder)
            } else {
                composerImpl.n0()
            }
            val measurePolicySetter = G0.l_2.f
            U_2.b0(composerImpl, rowMeasure, measurePolicySetter)
            val compositionScopeSetter = G0.l_2.e
            U_2.b0(composerImpl, compositionScope, compositionScopeSetter)
            val layoutNodeSetter = G0.l_2.g
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.P(), Integer.valueOf(compositeKeyHash))) {
                A.p_2.G(compositeKeyHash, composerImpl, compositeKeyHash, layoutNodeSetter)
            }
            val modifierSetter = G0.l_2.d
            U_2.b0(composerImpl, modifier, modifierSetter)
            val inflate = androidx.compose.foundation.layout.e_2.r(companion, null, 3)
            val centerAlignment = i0.b_2.k
            // togglePopupState is the box modifier, built from centerAlignment and inflate. The
            // same centerAlignment also goes into the weighted column's modifier.
            val togglePopupState =
                A.p_2.x(
                    centerAlignment,
                    inflate
                )
            val boxMeasure = F.q_2.e(i0.b_2.a, false)
            val compositeKeyHash2 = composerImpl.P
            val compositionScope2 = composerImpl.n()
            val modifier2 = U_2.R(composerImpl, togglePopupState)
            if (!hasApplier) {
                F_2.B()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.m(layoutNoder)
            } else {
                composerImpl.n0()
            }
            U_2.b0(composerImpl, boxMeasure, measurePolicySetter)
            U_2.b0(composerImpl, compositionScope2, compositionScopeSetter)
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.P(), Integer.valueOf(compositeKeyHash2))) {
                A.p_2.G(compositeKeyHash2, composerImpl, compositeKeyHash2, layoutNodeSetter)
            }
            U_2.b0(composerImpl, modifier2, modifierSetter)
            val boxMeasurePolicy = androidx.compose.foundation.layout.b_2.a
            composerImpl.a0(372902061)
            // order and itemName are read once before the branch. The same values are reused for
            // the logo, the rating and the buttons further down.
            val iconVisible = showIcon.value
            val currentOrder = order
            val name = itemName
            if (iconVisible) {
                // Drawable choice: an order with isDonation true shows bg_item_shopping, and any
                // other order shows ic_flash_on. Either way the icon gets the 48f size and
                // itemName.
                G8.a_2.e(
                    name,
                    null,
                    androidx.compose.foundation.layout.e_2.l(
                        androidx.compose.ui.draw.a_2.b(
                            companion,
                            M.g_2.a
                        ),
                        48f
                    ),
                    null,
                    k8.i_2.I(
                        if (currentOrder.isDonation) R.drawable.bg_item_shopping else R.drawable.ic_flash_on,
                        composerImpl,
                        0
                    ),
                    null,
                    E0.m_2.a,
                    null,
                    composerImpl,
                    48,
                    6,
                    64488
                )
                // The badge is nested in the icon branch, so showBadge true with showIcon false
                // draws nothing. Its drawable id comes from casting textStyle to W.e1_2 and
                // calling h(). That cast throws if textStyle is any other type.
                if (showBadge.value) {
                    val modifier4 = boxMeasurePolicy.a(
                        androidx.compose.foundation.layout.e_2.l(companion, 16f),
                        i0.b_2.i
                    )
                    T.f0_2.a(
                        k8.i_2.I((textStyle as W.e1_2).h(), composerImpl, 0),
                        null,
                        modifier4,
                        p0.w_2.g,
                        composerImpl,
                        3120,
                        0
                    )
                }
            }
            composerImpl.r(false)
            composerImpl.a0(372942085)
            // The logo uses logoSize 45f in both size calls.
            if (showLogo.value) {
                val logoSize = 45f
                val companion2 =
                    androidx.compose.foundation.layout.e_2.k(
                        androidx.compose.foundation.layout.e_2.g(companion, logoSize),
                        logoSize
                    )
                composerImpl.a0(372949810)
                // The SeltaRiaLogoInflater instance takes no inputs. It is stored once and then
                // reused on every later pass.
                var objectRef = composerImpl.P()
                if (objectRef === empty) {
                    objectRef = SeltaRiaLogoInflater.instance
                    composerImpl.k0(objectRef)
                }
                composerImpl.r(false)
                val composableFunction =
                    objectRef as Qc.n_2<LayoutInflater, ViewGroup?, Boolean, LayoutFlashSalesLogoBinding>
                composerImpl.a0(372952107)
                // The update block depends only on itemName. A new name builds a new
                // TextBindingLambda while the stored inflater stays the same.
                val nameChanged = composerImpl.g(name)
                var updateBlock = composerImpl.P()
                if (nameChanged || updateBlock === empty) {
                    updateBlock = TextBindingLambda(name, 2)
                    composerImpl.k0(updateBlock)
                }
                val onUpdate = updateBlock as Function1<LayoutFlashSalesLogoBinding, Unit>
                composerImpl.r(false)
                e1.l_2.a(
                    composableFunction,
                    companion2,
                    onUpdate,
                    composerImpl,
                    54,
                    0
                )
            }
            composerImpl.r(false)
            composerImpl.r(true)
            val modifier6 =
                androidx.compose.foundation.layout.e_2.l(
                    companion,
                    U_2.u(R.dimen.margin_large, composerImpl)
                )
            androidx.compose.foundation.layout.a_2.d(modifier6, composerImpl)

            // The weight is the constant 1.0f, so this check never throws. A weight of 0 or below
            // would throw IllegalArgumentException with the string from o.f0_2.e.
            if (!(1.0f > 0.0)) {
                val s = o.f0_2.e("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(s.toString())
            }
            // LayoutWeightElement with weight 1 and fill true gives the column the row width left
            // after the box and the margin_large element.
            val weightElement = LayoutWeightElement(kotlin.ranges.f_2.d(1.0f, Float.MAX_VALUE), true)
            val weightModifier =
                A.p_2.x(
                    centerAlignment,
                    androidx.compose.foundation.layout.e_2.q(weightElement)
                )
            val columnMeasure =
                F.w_2.a(F.k_2.c, i0.b_2.m, composerImpl, 0)
            val compositeKeyHash3 = composerImpl.P
            val compositionScope3 = composerImpl.n()
            val modifier3 = U_2.R(composerImpl, weightModifier)
            if (!hasApplier) {
                F_2.B()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.m(layoutNoder)
            } else {
                composerImpl.n0()
            }
            U_2.b0(composerImpl, columnMeasure, measurePolicySetter)
            U_2.b0(composerImpl, compositionScope3, compositionScopeSetter)
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.P(), Integer.valueOf(compositeKeyHash3))) {
                A.p_2.G(compositeKeyHash3, composerImpl, compositeKeyHash3, layoutNodeSetter)
            }
            U_2.b0(composerImpl, modifier3, modifierSetter)
            composerImpl.a0(372976707)
            val subtitleText = subtitle
            // A null subtitle skips the text. The a0 and r(false) around it still run.
            if (subtitleText != null) {
                val style = Typography.label
                val color = AppColors.bodyText
                J2.b(
                    subtitleText,
                    fillModifier,
                    color,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    a1.k_2(5),
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    style,
                    composerImpl,
                    432,
                    1575984,
                    54776
                )
            }
            composerImpl.r(false)
            composerImpl.a0(372992427)
            if (showRating.value) {
                val modifier7 = androidx.compose.foundation.layout.a_2.t(
                    companion,
                    0.0f,
                    U_2.u(R.dimen.margin_medium, composerImpl),
                    0.0f,
                    0.0f,
                    13
                )
                // A null overallRating is drawn as 0 stars.
                val overallRating = currentOrder.overallRating
                RatingViews.stars(overallRating ?: 0, 0, 0, composerImpl, modifier7)
            }
            composerImpl.r(false)
            composerImpl.a0(373008673)
            if (showDescription.value) {
                val modifier8 = androidx.compose.foundation.layout.a_2.t(
                    fillModifier,
                    0.0f,
                    U_2.u(R.dimen.margin_small, composerImpl),
                    0.0f,
                    0.0f,
                    13
                )
                // The description is priceText's value and must be non-null whenever
                // showDescription is true, since the as String cast throws on null.
                val description = priceText.value as String
                val style3 = Typography.body
                val color3 = AppColors.bodyText
                J2.b(
                    description,
                    modifier8,
                    color3,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    a1.k_2(5),
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    style3,
                    composerImpl,
                    384,
                    1575984,
                    54776
                )
            }
            composerImpl.r(false)
            composerImpl.a0(373033527)
            if (showActions.value) {
                val modifier9 = androidx.compose.foundation.layout.a_2.t(
                    fillModifier,
                    0.0f,
                    U_2.u(R.dimen.margin_xl, composerImpl),
                    0.0f,
                    0.0f,
                    13
                )
                composerImpl.a0(373054559)
                // The buttons' callback wraps the same onAction with index 2, in its own slot
                // apart from the row click. It is rebuilt on the same g check.
                val callbackChanged = composerImpl.g(onActionCallback)
                var secondaryAction = composerImpl.P()
                if (callbackChanged || secondaryAction === empty) {
                    secondaryAction = ActionLambda(2, onActionCallback)
                    composerImpl.k0(secondaryAction)
                }
                val onSecondaryAction = secondaryAction as Function0<Unit>
                composerImpl.r(false)
                // buttons gets the order, the scan pick-up and cancel title strings, and only the
                // index 2 callback. The row keeps index 1.
                OrderActions.buttons(
                    modifier9,
                    currentOrder,
                    R.string.scan_pick_up_barcode_title,
                    R.string.cancel_order_title,
                    onSecondaryAction,
                    0,
                    composerImpl,
                    3456,
                    32
                )
            }
            K4.r_2.w(composerImpl, false, true, true)
        }
    }
}

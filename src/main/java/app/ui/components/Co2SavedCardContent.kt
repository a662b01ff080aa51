/*
 * Draws a CO2-saved card as a column. A heading comes from labelRes, and when co2Saved is present,
 * a clickable animation from "profilepage_co2e.json" follows, then two texts. Electricity,
 * charges, coffee and shower each become a ClickableLayer. Each layer's click is a
 * Co2EquivalentAction built from co2Saved, that equivalent's string, both MutableStates and an
 * index from 0 to 3. The same two MutableStates go to every action and are also read for the two
 * texts under the animation. The class is invoked as a Function3 with a scope, a composer and an
 * int.
 */
package app.ui.components

import W.*
import F.w_2
import F.y_2
import T.J2
import W.U_2
import androidx.compose.runtime.MutableState as o0_2
import Zc.F_2
import animation.AnimationViews
import clickable.ClickableLayer
import co2.Co2Equivalent
import com.app.tgtg.R
import com.app.tgtg.model.remote.profile.ProfilePageCO2Saved
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Intrinsics
import app.ui.AppColors
import app.ui.Typography

/**
 * The four equivalent strings may be null and go to their actions unchanged. A null co2Saved
 * leaves only the heading.
 */
class Co2SavedCardContent(
    val labelRes: Int,
    val co2Saved: ProfilePageCO2Saved?,
    val electricity: String?,
    val charges: String?,
    val coffee: String?,
    val shower: String?,
    val primaryState: o0_2<String?>,
    val secondaryState: o0_2<String?>
) : Function3<y_2, W.n_2, Int, Unit> {

    /**
     * Worked skip test: intValue 16 gives 16 and 17 = 16, so the skip branch runs when F() is also
     * true. intValue 17 gives 17 and intValue 0 gives 0, so both reach the else branch.
     */
    override fun invoke(cardScope: y_2, composer: W.n_2, intValue: Int) {
        // Nothing changed: skip the rest of the group
        if ((intValue and 17) == 16 && (composer as W.r_2).F()) {
            (composer as W.r_2).U()
        } else {
            val companion = i0.n_2.a
            val fillModifier = androidx.compose.foundation.layout.e_2.a
            val columnMeasure = w_2.a(F.k_2.c, i0.b_2.n, composer, 48)

            val composerImpl = composer as W.r_2
            val compositeKeyHash = composerImpl.P
            val compositionScope = composerImpl.n()
            val modifier = U_2.R(composer, fillModifier)
            val layoutNoder = G0.l_2.b
            // Nothing below runs unless composerImpl.a is a W.f_2. Otherwise F_2.B() is called and
            // a NullPointerException is thrown.
            if (composerImpl.a !is W.f_2) {
                F_2.B()
                throw NullPointerException()
            }
            composerImpl.e0()
            // composerImpl.O picks m(layoutNoder) or n0(). The setter calls that follow run in
            // both cases.
            if (composerImpl.O) {
                composerImpl.m(layoutNoder)
            } else {
                composerImpl.n0()
            }
            U_2.b0(composer, columnMeasure, G0.l_2.f)
            U_2.b0(composer, compositionScope, G0.l_2.e)
            val layoutNodeSetter = G0.l_2.g
            // compositeKeyHash is boxed with Integer.valueOf so areEqual compares it by value with
            // what P() returns. A.p_2.G runs when O is true or the two differ.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.P(), Integer.valueOf(compositeKeyHash))) {
                A.p_2.G(
                    compositeKeyHash,
                    composerImpl,
                    compositeKeyHash,
                    layoutNodeSetter
                )
            }
            U_2.b0(composer, modifier, G0.l_2.d)
            val inflate = androidx.compose.foundation.layout.a_2.p(
                companion,
                U_2.u(R.dimen.margin_large, composer)
            )
                .c(fillModifier)
            val profileLabel = k8.g_2.q0(labelRes, composer)
            val style = Typography.heading
            J2.b(profileLabel, inflate, AppColors.titleText, 0L, null, null, null, 0L, null, a1.k_2(3), 0L, 0, false, 0, 0, null, style, composer, 384, 1572864, 65016)
            // This a0 call is matched by the r(false) after the co2Saved branch. Both run whether
            // or not co2Saved is null, so they stay outside the if.
            composerImpl.a0(-1142033183)

            val profilePageCO2Saved = co2Saved
            if (profilePageCO2Saved != null) {
                // Array slot and action index are equal for every equivalent, e.g. coffee is slot
                // 2 and index 2.
                val layers = arrayOfNulls<ClickableLayer>(4)

                // Each click action is remembered and rebuilt only when its inputs change
                val electricityLayer = Co2Equivalent.ELECTRICITY.layerName
                composerImpl.a0(344637620)
                val electricityText = electricity
                // Kotlin's or does not short-circuit, so g runs for both co2Saved and the
                // electricity string on every pass. A new action is built when either call returns
                // true or when P() returns W.m_2.a, and that new action is handed to k0.
                val electricityChanged = composerImpl.g(profilePageCO2Saved) or composerImpl.g(electricityText)
                var electricityAction = composerImpl.P()
                val empty = W.m_2.a
                val primary = primaryState
                val secondary = secondaryState
                if (electricityChanged || electricityAction === empty) {
                    val action = Co2EquivalentAction(profilePageCO2Saved, electricityText, primary, secondary, 0)
                    composerImpl.k0(action)
                    electricityAction = action
                }
                // Whichever object won, stored or fresh, is cast to Function0<Unit> and paired
                // with the ELECTRICITY layerName and a null third argument.
                val electricityClick = electricityAction as Function0<Unit>
                composerImpl.r(false)
                layers[0] = ClickableLayer(electricityLayer, electricityClick, null)

                val chargesLayer = Co2Equivalent.CHARGES.layerName
                // Charges repeats the electricity steps with its own a0 key and index 1. Its
                // rebuild depends only on co2Saved and its own string, not on the other three.
                composerImpl.a0(344649518)
                val chargesText = charges
                val chargesChanged = composerImpl.g(profilePageCO2Saved) or composerImpl.g(chargesText)
                var chargesAction = composerImpl.P()
                if (chargesChanged || chargesAction === empty) {
                    val action = Co2EquivalentAction(profilePageCO2Saved, chargesText, primary, secondary, 1)
                    composerImpl.k0(action)
                    chargesAction = action
                }
                val chargesClick = chargesAction as Function0<Unit>
                composerImpl.r(false)
                layers[1] = ClickableLayer(chargesLayer, chargesClick, null)

                val coffeeLayer = Co2Equivalent.COFFEE.layerName
                // Coffee uses index 2 and slot 2.
                composerImpl.a0(344662184)
                val coffeeText = coffee
                val coffeeChanged = composerImpl.g(profilePageCO2Saved) or composerImpl.g(coffeeText)
                var coffeeAction = composerImpl.P()
                if (coffeeChanged || coffeeAction === empty) {
                    val action = Co2EquivalentAction(profilePageCO2Saved, coffeeText, primary, secondary, 2)
                    composerImpl.k0(action)
                    coffeeAction = action
                }
                val coffeeClick = coffeeAction as Function0<Unit>
                composerImpl.r(false)
                layers[2] = ClickableLayer(coffeeLayer, coffeeClick, null)

                val showerLayer = Co2Equivalent.SHOWER.layerName
                // Shower uses index 3 and fills the last slot, so all four entries are non-null
                // when the array reaches Dc.D_2.d.
                composerImpl.a0(344674641)
                val showerText = shower
                val showerChanged = composerImpl.g(profilePageCO2Saved) or composerImpl.g(showerText)
                var showerAction = composerImpl.P()
                if (showerChanged || showerAction === empty) {
                    val action = Co2EquivalentAction(profilePageCO2Saved, showerText, primary, secondary, 3)
                    composerImpl.k0(action)
                    showerAction = action
                }
                val showerClick = showerAction as Function0<Unit>
                composerImpl.r(false)
                layers[3] = ClickableLayer(showerLayer, showerClick, null)

                // The animation is emitted only after all four layers are set. With co2Saved null,
                // neither it nor the two texts below appear.
                AnimationViews.clickableAnimation(
                    null,
                    "profilepage_co2e.json",
                    Dc.D_2.d(layers),
                    0,
                    composer,
                    3120,
                    1
                )
                // Three of the four float arguments are margin_large and one is 0.0f. The second
                // text puts its 0.0f in a different position.
                val modifier5 =
                    androidx.compose.foundation.layout.a_2.t(
                        companion,
                        U_2.u(R.dimen.margin_large, composer),
                        U_2.u(R.dimen.margin_large, composer),
                        U_2.u(R.dimen.margin_large, composer),
                        0.0f,
                        8
                    )
                        .c(fillModifier)
                // primary.value is cast to String, so primaryState must hold a non-null value
                // whenever co2Saved is present. A null value throws here.
                val primaryText = primary.value as String
                val headlineStyle = Typography.headline
                val textColor = AppColors.bodyText
                J2.b(
                    primaryText,
                    modifier5,
                    textColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    a1.k_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    headlineStyle,
                    composer,
                    384,
                    1572864,
                    65016
                )
                val modifier6 = androidx.compose.foundation.layout.a_2.t(
                    companion,
                    U_2.u(R.dimen.margin_large, composer),
                    0.0f,
                    U_2.u(R.dimen.margin_large, composer),
                    U_2.u(R.dimen.margin_large, composer),
                    2
                )
                    .c(fillModifier)
                // secondaryState has the same non-null requirement. Both texts share textColor and
                // differ only in style and margins.
                val secondaryText = secondary.value as String
                val bodyStyle = Typography.body
                J2.b(
                    secondaryText,
                    modifier6,
                    textColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    a1.k_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    bodyStyle,
                    composer,
                    384,
                    1572864,
                    65016
                )
            }
            // r(false) matches the a0 before the branch, and r(true) comes last, after every child
            // of the column has been emitted.
            composerImpl.r(false)
            composerImpl.r(true)
        }
    }

}

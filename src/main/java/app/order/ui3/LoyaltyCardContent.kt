/*
 * Renders a loyalty card as a composable lambda. A full-size box holds a clickable image and a
 * padded column. The column shows either LoyaltyDetails or an animation loaded from a json asset,
 * depending on detailsVisible, followed by a title, a description and an ActionButton. Whether
 * purchaseCount equals 9 picks the title text and style, the description and the button label.
 * onButtonClick is wrapped once and the stored wrapper is reused while the action is unchanged.
 */
package app.order.ui3

import W.*
import H0.M0_2
import T.J2
import androidx.compose.foundation.layout.FillElement
import com.app.tgtg.model.remote.payment.Price
import productdetails.Delivered_ProductDetailsKt
import settings.UserSettings
import app.ui.AppColors
import theme.AppTypography
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Holds only constructor values. detailsVisible is read through .value on each invocation, so the
 * details-or-animation switch follows that holder at call time rather than a flag fixed at
 * construction.
 */
class LoyaltyCardContent(
    val onCardClick: () -> Unit,
    val purchaseCount: Int,
    val price: Price,
    val title: String,
    val subtitle: String,
    val showPrice: Boolean,
    val onButtonClick: () -> Unit,
    val detailsVisible: W.o0_2<Boolean>,
) : Qc.n_2 {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        scopeArg as F.y_2
        val composer = composerArg as W.n_2
        val changed = (changedArg as Number).toInt()
        // All emission is skipped and only U() runs when the masked changed value equals 16 and
        // F() returns true. Every other case rebuilds the whole card.
        if ((changed and 0x11) == 16 && (composer as W.r_2).F()) {
            composer.U()
        } else {
            val emptyModifier = i0.n_2.a
            val fillElement: FillElement = androidx.compose.foundation.layout.e_2.a
            val boxModifier = androidx.compose.foundation.layout.e_2.q(fillElement)
            val boxMeasurePolicy = F.q_2.e(i0.b_2.a, false)
            val composerImpl = composer as W.r_2
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.n()
            val boxMaterialized = W.U_2.R(composer, boxModifier)
            val nodeConstructor = G0.l_2.b
            // This is computed once and reused by the column below. Both node emissions call
            // Zc.F_2.B() instead of proceeding when composerImpl.a is not a W.f_2.
            val hasApplier = composerImpl.a is W.f_2
            if (!hasApplier) {
                Zc.F_2.B()
                throw null
            }
            composerImpl.e0()
            // O chooses between m(nodeConstructor) and n0(). The column repeats the same choice
            // with the same constructor.
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.n0()
            }
            val setMeasurePolicy = G0.l_2.f
            W.U_2.b0(composer, boxMeasurePolicy, setMeasurePolicy)
            val setLocals = G0.l_2.e
            W.U_2.b0(composer, boxLocals, setLocals)
            val setKeyHash = G0.l_2.g
            // The key hash is passed to A.p_2.G only when O is set or P() differs from the hash
            // read before the box began, so an unchanged hash causes no write.
            if (composerImpl.O || composerImpl.P() != boxKeyHash) {
                A.p_2.G(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier = G0.l_2.d
            W.U_2.b0(composer, boxMaterialized, setModifier)

            val iconModifier = androidx.compose.foundation.layout.b_2.a.a(
                androidx.compose.foundation.layout.a_2.p(emptyModifier, W.U_2.u(2131166122, composer)),
                i0.b_2.c
            )
            // onCardClick is attached to this image alone. No other element of the card invokes
            // it.
            val clickableIcon = W.U_2.o(iconModifier, M0_2.a, { onCardClick() })
            androidx.compose.foundation.a_2.c(
                k8.i_2.I(2131231687, composer, 6), null, clickableIcon, null, null, 0f, null,
                composer, 48, 120
            )

            val columnBase = androidx.compose.foundation.layout.e_2.q(fillElement)
            val startPadding = W.U_2.u(2131166125, composer)
            val endPadding = W.U_2.u(2131166125, composer)
            // The same dimension resource is read for three of the four padding arguments, and a
            // different one is read for the second.
            val columnModifier = androidx.compose.foundation.layout.a_2.s(
                columnBase,
                startPadding,
                W.U_2.u(2131166126, composer),
                endPadding,
                W.U_2.u(2131166125, composer)
            )
            val columnMeasurePolicy = F.w_2.a(F.k_2.c, i0.b_2.m, composer, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.n()
            val columnMaterialized = W.U_2.R(composer, columnModifier)
            if (!hasApplier) {
                Zc.F_2.B()
                throw null
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.n0()
            }
            W.U_2.b0(composer, columnMeasurePolicy, setMeasurePolicy)
            W.U_2.b0(composer, columnLocals, setLocals)
            if (composerImpl.O || composerImpl.P() != columnKeyHash) {
                A.p_2.G(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            W.U_2.b0(composer, columnMaterialized, setModifier)

            val showDetails = detailsVisible.value
            val centerHorizontally = i0.b_2.n
            // Each branch is bracketed by a0 with its own number and r(false), so the two
            // alternatives never share a group number.
            if (showDetails) {
                composerImpl.a0(-183428463)
                Delivered_ProductDetailsKt.LoyaltyDetails(
                    androidx.compose.foundation.layout.a_2.r(
                        emptyModifier,
                        W.U_2.u(2131166125, composer), 0f, 2
                    ),
                    purchaseCount,
                    price,
                    title,
                    subtitle,
                    showPrice,
                    composer,
                    0, 0
                )
                composerImpl.r(false)
            } else {
                composerImpl.a0(-182841881)
                // The asset name is fixed, so the same animation is used for every purchaseCount
                // whenever the details are hidden.
                val composition = x2.e_2.K(
                    Z3.s_2("loyalty_card_animation_9th_purchase_celebration.json"),
                    composer, 6
                )
                val animationModifier = A.p_2.w(
                    centerHorizontally,
                    androidx.compose.foundation.a_2.e(emptyModifier, p0.w_2.f, p0.X_2.a)
                )
                Ia.b_2.h(
                    composition.value as V3.k_2?, animationModifier, false, false,
                    0f, 0, false, false,
                    false, null, false,
                    false, null, null,
                    false, false, null,
                    false, null, composer, 0,
                    0, 0, 2097148
                )
                composerImpl.r(false)
            }

            val titleModifier = androidx.compose.foundation.layout.a_2.r(
                androidx.compose.foundation.layout.e_2.q(fillElement),
                0f, W.U_2.u(2131166122, composer), 1
            )
            val titleText: String
            // The same check is repeated for the style, the description and the button label.
            // Changing the threshold means updating all four places.
            if (purchaseCount == 9) {
                composerImpl.a0(271224357)
                titleText = k8.g_2.q0(2132018745, composer)
                composerImpl.r(false)
            } else {
                composerImpl.a0(271230657)
                titleText = k8.g_2.q0(2132018748, composer)
                composerImpl.r(false)
            }
            // This selection makes no composer call, so it needs no a0/r bracket, unlike the
            // string lookups around it.
            val titleStyle = if (purchaseCount == 9) AppTypography.highlightTitleStyle else AppTypography.titleStyle
            val textColor = AppColors.cardText
            J2.b(
                titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                P0.O_2.a(3, 16744446, textColor, 0L, 0L, 0L, null, titleStyle, null, null, null, null),
                composer, 0, 0, 65532
            )

            val descriptionModifier = androidx.compose.foundation.layout.a_2.t(
                androidx.compose.foundation.layout.e_2.q(fillElement),
                0f, 0f, 0f, W.U_2.u(2131166122, composer), 7
            )
            val description: String
            if (purchaseCount == 9) {
                composerImpl.a0(-180881441)
                val template = k8.g_2.q0(2132018744, composer)
                val amountTemplate: String
                // Picks which of two templates receives the formatted number. The same flag
                // decides again below whether the extra factor is applied.
                if (UserSettings.current().usesImperialUnits) {
                    composerImpl.a0(-180418952)
                    amountTemplate = k8.g_2.q0(2132017657, composer)
                    composerImpl.r(false)
                } else {
                    composerImpl.a0(-180282056)
                    amountTemplate = k8.g_2.q0(2132017656, composer)
                    composerImpl.r(false)
                }
                // With DOWN rounding and one optional decimal, the value is truncated, not
                // rounded. Because this branch runs only for purchaseCount 9, metric gives 9 × 2.5
                // = 22.5 → "22.5", and imperial gives 22.5 × 2.2046 ≈ 49.60 → "49.6". A whole
                // result such as 20.0 would print as "20".
                val format = DecimalFormat("#.#")
                format.roundingMode = RoundingMode.DOWN
                // 2.5 per purchase, multiplied by 2.2046 for imperial units
                val amount = if (UserSettings.current().usesImperialUnits) {
                    String.format(amountTemplate, format.format(purchaseCount * 2.5f * 2.2046f))
                } else {
                    String.format(amountTemplate, format.format(purchaseCount * 2.5f))
                }
                // The already formatted amount string becomes the single argument of the outer
                // template.
                description = String.format(template, amount)
                composerImpl.r(false)
            } else {
                composerImpl.a0(-180009101)
                // Every count other than 9, including 0 and counts above 9, falls here and uses a
                // fixed string with no amount.
                description = k8.g_2.q0(2132018747, composer)
                composerImpl.r(false)
            }
            J2.b(
                description, descriptionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                P0.O_2.a(3, 16744446, textColor, 0L, 0L, 0L, null, AppTypography.bodyStyle, null, null, null, null),
                composer, 0, 0, 65532
            )

            // The button is centred with the same horizontal alignment value used for the
            // animation.
            val buttonModifier = A.p_2.w(
                centerHorizontally,
                androidx.compose.foundation.layout.e_2.r(emptyModifier, null, 3)
            )
            val buttonText: String
            if (purchaseCount == 9) {
                composerImpl.a0(271312130)
                buttonText = k8.g_2.q0(2132018746, composer)
                composerImpl.r(false)
            } else {
                composerImpl.a0(271318342)
                buttonText = k8.g_2.q0(2132018743, composer)
                composerImpl.r(false)
            }
            composerImpl.a0(271325354)
            val buttonAction = onButtonClick
            // A new wrapper is built by androidx.activity.n_2.t only when g(buttonAction) reports
            // a change or P() returns W.m_2.a. Otherwise the stored value is reused, so
            // ActionButton receives the same lambda across recompositions.
            val actionChanged = composerImpl.g(buttonAction)
            val remembered = composerImpl.P()
            @Suppress("UNCHECKED_CAST")
            val onClick = (
                if (actionChanged || remembered == W.m_2.a) {
                    androidx.activity.n_2.t(8, buttonAction, composerImpl)
                } else {
                    remembered
                }
                ) as () -> Unit
            composerImpl.r(false)
            Delivered_ProductDetailsKt.ActionButton(
                0, 0, 28, null, composer, buttonModifier, buttonText, onClick, false
            )
            // These two r(true) calls correspond to the two e0() sequences above, column first,
            // then box. Removing either leaves the composer calls unbalanced.
            composerImpl.r(true)
            composerImpl.r(true)
        }
        return Unit
    }
}

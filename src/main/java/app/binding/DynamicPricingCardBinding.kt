package app.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView

/**
 * The Discover card that explains dynamic prices: its animated header ([dpCard]), the image that
 * dismisses it, the description and the link to the help article.
 */
class DynamicPricingCardBinding(
    val root: MaterialCardView,
    val dpCard: DynamicPricingContentBinding,
    val ivImage: AppCompatImageView,
    val txtTitle1: AppCompatTextView,
    val tvDynamicPricingLink: AppCompatTextView,
)

/** The header of the dynamic-price card: the animation and the title beside it. */
class DynamicPricingContentBinding(
    val root: ConstraintLayout,
    val animation: LottieAnimationView,
    val layout: ConstraintLayout,
    val textView: AppCompatTextView,
    val layoutKind: Int,
)

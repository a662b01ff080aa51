package app.binding

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

/**
 * The donation thank-you step after a purchase (layout orders_donation_success): an animation, the
 * header and message, and the continue button. [layout] is the root again, as the layout's
 * outer constraint layout; [variant] is the step's kind as its fragment passes it.
 */
class DonationSuccessBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val lottieAnimation: LottieAnimationView,
    @JvmField val btnContinue: Button,
    @JvmField val messageText: TextView,
    @JvmField val layout: ConstraintLayout,
    @JvmField val headerText: TextView,
    @JvmField val variant: Int,
)

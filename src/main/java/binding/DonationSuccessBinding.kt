package binding

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

/**
 * The purchase success page in its donation form: the animation, the donation image, its texts and
 * buttons. The page's animations reach the same views under the names they fade and scale
 * (donation image, title, subtitle, details, button; logoImage is the image).
 */
class DonationSuccessBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val animationView: LottieAnimationView,
    @JvmField val closeButton: Button,
    @JvmField val actionButton: Button,
    @JvmField val descriptionText: TextView,
    @JvmField val image: ImageView,
    @JvmField val layout: ConstraintLayout,
    @JvmField val buttonsLayout: LinearLayout,
    @JvmField val titleText: TextView,
    @JvmField val infoText: TextView,
    @JvmField val variant: Int,
) {
    val donationImage: ImageView get() = image
    val logoImage: ImageView get() = image
    val donationTitle: TextView get() = titleText
    val donationSubtitle: TextView get() = descriptionText
    val donationDetails: TextView get() = infoText
    val donationButton: LinearLayout get() = buttonsLayout
}

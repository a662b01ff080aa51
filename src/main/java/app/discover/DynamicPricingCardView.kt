/*
 * Shows the dynamic-pricing card in the Discover list. Its init inflates the card layout, looks up
 * each required child by id and builds the binding by hand, failing at once when a child is
 * missing. setDiscoverRow then fills the texts from the row's bucket and attaches
 * DiscoverCardClickListener instances that either dismiss the card through notifyCardDismissed or
 * open the help topic from helpDeskConstant.
 */
package app.discover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.DynamicPricingContentBinding as CityGuideBinding
import app.binding.DynamicPricingCardBinding
import app.common.Dispatcher
import app.helpdesk.CategoryMapper
import Ia.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.MainApplication
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.DynamicPricingItem
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.google.android.material.card.MaterialCardView

class DynamicPricingCardView(context: Context) : BaseRowView(context, 2) {

    /**
     * The click listener reads this, and those listeners are attached only after setDiscoverRow
     * has set it.
     */
    lateinit var discoverRow: BucketItem
        private set
    lateinit var bucket: DiscoverBucket
    var notifyCardDismissed: ((BucketItem) -> Unit)? = null
    lateinit var helpDeskConstant: CategoryMapper
    lateinit var experimentManager: Dispatcher
    var binding: DynamicPricingCardBinding

    init {
        // Inflated with attachToRoot false, so the call returns the card view itself, which
        // addView then puts under this row.
        val inflate = LayoutInflater.from(context).inflate(R.layout.dynamic_pricing_card, this, false)
        addView(inflate)

        // Each lookup below throws a NullPointerException naming the missing id's resource name
        // instead of building a partial binding.
        val findChildViewById: View = ViewFinder.findChildView(R.id.dpCard, inflate) ?: throw missingView(inflate, R.id.dpCard)

        val lottieAnimationView = ViewFinder.findChildView(R.id.animation, findChildViewById) as LottieAnimationView? ?: throw missingView(findChildViewById, R.id.animation)

        // The dpCard view is used as the ConstraintLayout, and the animation and dismiss text are
        // looked up inside it rather than in the whole card.
        val dpLayout = findChildViewById as ConstraintLayout
        val appCompatTextView: AppCompatTextView = ViewFinder.findChildView(R.id.txtDismiss, findChildViewById) as AppCompatTextView? ?: throw missingView(findChildViewById, R.id.txtDismiss)

        val dynamicPricingCard = DynamicPricingCardBinding(
            inflate as MaterialCardView,
            CityGuideBinding(dpLayout, lottieAnimationView, dpLayout, appCompatTextView, 3),
            ViewFinder.findChildView(R.id.ivImage, inflate) as AppCompatImageView? ?: throw missingView(inflate, R.id.ivImage),
            ViewFinder.findChildView(R.id.txtTitle1, inflate) as AppCompatTextView? ?: throw missingView(inflate, R.id.txtTitle1),
            ViewFinder.findChildView(R.id.tvDynamicPricingLink, inflate) as AppCompatTextView? ?: throw missingView(inflate, R.id.tvDynamicPricingLink)
        )
        this.binding = dynamicPricingCard
        this.layoutParams = RecyclerView.LayoutParams(-1, -2)
        // Stands in for the view injection of the generated DI code.
        helpDeskConstant = CategoryMapper((context.applicationContext as MainApplication).singletonComponent.userRepositoryProvider.get())
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        // Other row types are ignored, which keeps the previous content and listeners.
        if (discoverRow !is DynamicPricingItem) {
            return
        }
        this.discoverRow = discoverRow
        this.bucket = discoverRow.bucket
        (this.binding.dpCard.textView as AppCompatTextView).setText(this.bucket.title)
        this.binding.txtTitle1.setText(this.bucket.description)
        // Tapping the image dismisses the card (action 0), and the link opens the help centre
        // (action 1).
        this.binding.ivImage.setOnClickListener(DiscoverCardClickListener(this, 0))

        // Made visible on every bind, so a recycled card always shows the link.
        this.binding.tvDynamicPricingLink.setVisibility(View.VISIBLE)
        this.binding.tvDynamicPricingLink.setText(this.bucket.secondaryDescription)
        this.binding.tvDynamicPricingLink.setOnClickListener(DiscoverCardClickListener(this, 1))
    }

    /**
     * Builds the exception rather than throwing it, so callers can throw it after the elvis
     * operator.
     */
    private fun missingView(inflate: View, id: Int) =
        NullPointerException(
            "Missing required view with ID: ".plus(
                inflate.resources.getResourceName(
                    id
                )
            )
        )
}

/*
 * Runs one of several post-purchase reactions on the fragment, picked by the kind given at
 * construction, and casts the incoming result to the type that kind expects. Kind 0 scales the
 * cover image and hands off to kind 3, which fills the share panel and moves to it through a scene
 * transition. Kind 1 stores a recommended item, and the remaining kinds refresh the archive
 * through the purchase view model.
 */
package app.purchase.success

import android.transition.Scene
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.os.Handler
import android.os.Looper
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import purchaseflow.ArchiveHandler
import app.common.AdapterCallback
import app.common.DimensionUtils
import app.itemview.ItemScreen
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2

class PurchaseSuccessCallback(private val fragment: PurchaseSuccessFragment, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val animation = result as Animation
                PurchaseSuccessFragment.TAG
                val binding = fragment.purchaseBinding!!
                val cover = binding.container.findViewById(R.id.cover) as ImageView
                val fromScale = fragment.imageScale
                // X shrinks from the fragment's image scale to 1 and Y from 1.8 to 1, pivoting at
                // the cover's horizontal centre and top edge. With an image scale of 1.3 the cover
                // goes from 130% to 100% width over 200 ms, and fillAfter false drops the
                // transform once the animation ends.
                val animationSet = ScaleAnimation(
                    fromScale, 1f, 1.8f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0f
                )
                animationSet.duration = 200
                animationSet.fillAfter = false
                // The kind-3 callback below is attached through AdapterCallback as this
                // animation's listener.
                val listener = PurchaseSuccessCallback(fragment, 3)
                animationSet.setAnimationListener(AdapterCallback(null, listener, 5))
                cover.startAnimation(animationSet)
                return
            }

            1 -> {
                val item = result as BaseItemMnuV2?
                PurchaseSuccessFragment.TAG
                // A null item is ignored, so nothing is tracked or stored.
                if (item != null) {
                    val viewModel = fragment.getShareViewModel()
                    viewModel.analytics.track(
                        AnalyticsEvent.SCREEN_RECOMMENDATION,
                        mapOf(
                            AnalyticsAttribute.ITEM_ID to item.itemId,
                            AnalyticsAttribute.SCREEN to ItemScreen.SCREEN_RECOMMENDATION.label()
                        )
                    )

                    fragment.itemInfo = item
                    val purchaseViewModel = fragment.getPurchaseViewModel()
                    purchaseViewModel.recommendedItemId = item.itemId

                    // Pairs with PurchaseSuccessTask kind 3, which shows the share scene only if
                    // itemInfo is already set and otherwise sets isShareReady. Whichever of the
                    // two runs second calls showShareScene.
                    if (fragment.isShareReady) {
                        fragment.showShareScene()
                    }
                }
                return
            }

            2 -> {
                result as View
                PurchaseSuccessFragment.TAG
                val archiveViewModel = fragment.getPurchaseViewModel()
                ArchiveHandler.refresh(archiveViewModel)
                return
            }

            3 -> {
                val animation = result as Animation
                PurchaseSuccessFragment.TAG
                val binding = fragment.purchaseBinding!!
                val rootLayout = binding.rootLayout
                val shareLayout =
                    fragment.layoutInflater.inflate(
                        R.layout.activity_purchase_flow_share_panel,
                        null
                    )
                val shareContainer = shareLayout.findViewById(R.id.btn_share_container) as LinearLayout

                val shareBuilder = fragment.sharingService
                // The 44 dp button size is set before buildShareOptions runs, and the same builder
                // is handed to the share view model.
                shareBuilder.buttonSize = DimensionUtils.dp(44)
                fragment.getShareViewModel().sharePanelBuilder = shareBuilder
                val buttons = shareBuilder.buildShareOptions()
                for (button in buttons) {
                    shareContainer.addView(button)
                    fragment.shareButtons.add(button)
                    // Each button is kept in fragment.shareButtons as well as in the container,
                    // and ShareButtonClickListener shares according to the button's tag.
                    button.setOnClickListener(ShareButtonClickListener(fragment, 1))
                }

                // The recommended title and styled cover are filled only when a recommendation
                // exists.
                if (fragment.getPurchaseViewModel().hasRecommendation()) {
                    val recommendedTitle = shareLayout.findViewById(R.id.recommended_title) as TextView
                    recommendedTitle.text = fragment.getString(R.string.kats__recommended_item_title)
                    val cover = shareLayout.findViewById(R.id.cover) as ImageView
                    fragment.styleCoverImage(cover)
                }

                val scene = Scene(rootLayout, shareLayout as ViewGroup)
                val handler = Handler(Looper.getMainLooper())
                // A zero delay still defers the strip transition until the current main-looper
                // message finishes. That transition is PurchaseSuccessTransition kind 1, which
                // replaces rootLayout's content with the parentless share panel.
                handler.postDelayed(PurchaseSuccessTransition(fragment, scene, 1), 0L)
                return
            }

            4 -> {
                result as View
                PurchaseSuccessFragment.TAG
                val viewModel = fragment.getPurchaseViewModel()
                // Unlike kind 2 and the fallback branch, kind 4 also marks the card as shown
                // before refreshing.
                viewModel.isCardShown = true

                val archiveViewModel = fragment.getPurchaseViewModel()
                ArchiveHandler.refresh(archiveViewModel)
                return
            }

            else -> {
                result as View
                PurchaseSuccessFragment.TAG
                val archiveViewModel = fragment.getPurchaseViewModel()
                ArchiveHandler.refresh(archiveViewModel)
                return
            }
        }
    }
}

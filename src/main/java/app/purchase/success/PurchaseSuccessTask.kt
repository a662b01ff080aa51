/*
 * Runs deferred work for the purchase success screen, picked by kind. Kind 0 fades and scales in
 * the donation image, then fades in its text and button one by one. Kinds 1 and 2 mark the share
 * view model as loading and sharing, then start an Instagram share of the impact or of the item on
 * a background dispatcher. Kind 3 either shows the share scene or records that it is ready, and
 * any other kind shows the done button.
 */
package app.purchase.success

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.viewModelScope
import app.common.AdapterCallback
import app.deeplink2.SwitchAction
import W7.SharingButtonTag as AppComponent
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseSuccessTask(private val fragment: PurchaseSuccessFragment, private val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Returns without animating when the donation binding is null.
                val binding = fragment.donationBinding ?: return
                val donationImage = binding.donationImage
                donationImage.animate().alpha(1f).setDuration(200)

                // Width grows from 40% to 90% and height from 50% to 120%, pivoting at half width
                // and 80% height over 300 ms, and fillAfter keeps the final size.
                val scale = ScaleAnimation(
                    0.4f, 0.9f, 0.5f, 1.2f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.8f
                )
                scale.duration = 300
                scale.fillAfter = true
                scale.setAnimationListener(
                    AdapterCallback(
                        null,
                        SwitchAction(
                            binding,
                            29
                        ),
                        5
                    )
                )
                donationImage.startAnimation(scale)

                val views = listOf(
                    binding.donationTitle,
                    binding.donationSubtitle,
                    binding.donationDetails,
                    binding.donationButton
                )

                val delayBase = 800L
                val stagger = 300L
                // With an 800 ms base and a 300 ms stagger, the title, subtitle, details and
                // button start fading at 800, 1100, 1400 and 1700 ms, each over 300 ms.
                views.forEachIndexed { index, view ->
                    view.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .setStartDelay(delayBase + stagger * index)
                }

                return
            }

            1 -> {
                val viewModel = fragment.getShareViewModel()
                val isLoading = viewModel.isLoading
                // Sets isLoading to true when it is null or false, and an already-true value is
                // not written again.
                if (isLoading.value != null) {
                    if (!isLoading.value!!) {
                        isLoading.value = true
                    }
                } else {
                    isLoading.value = true
                }
                viewModel.isSharing.value = true

                viewModel.selectTarget(AppComponent.INSTAGRAM)
                // The share runs in viewModelScope on Dispatchers.IO, so its lifetime is tied to
                // the view model rather than to the fragment.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    shareImpactToInstagram(viewModel)
                }
                return
            }

            2 -> {
                val viewModel2 = fragment.getShareViewModel()
                val isLoading2 = viewModel2.isLoading
                if (isLoading2.value != null) {
                    if (!isLoading2.value!!) {
                        isLoading2.value = true
                    }
                } else {
                    isLoading2.value = true
                }
                viewModel2.isSharing.value = true

                viewModel2.selectTarget(AppComponent.INSTAGRAM)
                viewModel2.viewModelScope.launch(Dispatchers.IO) {
                    shareItemToInstagram(viewModel2)
                }
                return
            }

            3 -> {
                if (fragment.itemInfo != null) {
                    fragment.showShareScene()
                } else {
                    PurchaseSuccessFragment.showDoneButton(fragment)
                    fragment.isShareReady = true
                }
                return
            }

            else -> {
                PurchaseSuccessFragment.showDoneButton(fragment)
                return
            }
        }
    }
}

/*
 * Handles taps on share buttons according to each button's tag. The Instagram tag opens the
 * fragment's Instagram dialog, and any other tag is passed to the share view model's share. Both
 * kinds run the same steps.
 */
package app.purchase.success

import android.view.View
import W7.SharingButtonTag
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment

class ShareButtonClickListener(private val fragment: PurchaseSuccessFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                PurchaseSuccessFragment.TAG
                // The === check matches only when the tag is the very INSTAGRAM object.
                if (v.tag === SharingButtonTag.INSTAGRAM) {
                    fragment.showInstagramShareDialog()
                } else {
                    val viewModel = fragment.getShareViewModel()
                    // A tag that is not a SharingButtonTag throws ClassCastException here.
                    val tag = v.tag as SharingButtonTag
                    viewModel.share(tag)
                }
                return
            }

            else -> {
                PurchaseSuccessFragment.TAG
                if (v.tag === SharingButtonTag.INSTAGRAM) {
                    fragment.showInstagramShareDialog()
                } else {
                    val viewModel = fragment.getShareViewModel()
                    val tag = v.tag as SharingButtonTag
                    viewModel.share(tag)
                }
                return
            }
        }
    }
}

package purchasesuccess

import android.content.Context
import W7.SharePanelBuilder
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment
import emailstep.PostPurchaseFragment

/**
 * The DI base of the purchase success page, as generated DI code makes one for an injected
 * fragment: its view models come from the app's factory, and its share panel builder is set when
 * it is attached.
 */
abstract class PurchaseSuccessBase : PostPurchaseFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as PurchaseSuccessFragment).sharingService = SharePanelBuilder(requireActivity())
    }
}

package app.ui.seltaria

import androidx.compose.runtime.MutableState as o0_2
import app.common.DimensionUtils
import app.binding.StoreLogoBinding
import app.ui.map.ExpandedBag
import android.view.View
import com.app.tgtg.model.remote.item.response.FlashSalesItem

/**
 * Holder for two callbacks, selected by [kind]:
 *
 * Kind 0: binds the store logo of a [FlashSalesItem] into a [StoreLogoBinding]
 * and sets the visibility of its two flash views from [disabled].
 *
 * Kind 1: stores the received [ExpandedBag] in the state held in [target],
 * only when [disabled] is set.
 */
class SeltaRiaBindingAction private constructor(
    val kind: Int,
    val disabled: Boolean,
    val target: Any,
) : (Any?) -> Unit {

    constructor(expandedBag: o0_2<ExpandedBag>, disabled: Boolean) : this(1, disabled, expandedBag)

    constructor(item: FlashSalesItem, disabled: Boolean) : this(0, disabled, item)

    /**
     * p1 must match the kind: a StoreLogoBinding for kind 0, an ExpandedBag otherwise; any other
     * value throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val item = target as FlashSalesItem
                val binding = p1 as StoreLogoBinding
                // An empty URL sets the logo to transparent, so the view never keeps an image set
                // earlier.
                if (DimensionUtils.isEmptyUrl(item.store.logoPicture.currentUrl)) {
                    binding.ivStoreLogo.setImageResource(android.R.color.transparent)
                } else {
                    DimensionUtils.loadImage(
                        item.store.logoPicture.currentUrl,
                        binding.ivStoreLogo,
                    )
                }

                // Both disabled views are visible only when disabled is true, and gone when it is
                // false.
                val show = disabled
                binding.ivFlashDisabled.visibility = if (show) View.VISIBLE else View.GONE
                binding.ivSeltaRiaRimDisabled.visibility = if (show) View.VISIBLE else View.GONE
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val expandedBag = target as o0_2<ExpandedBag>
                val next = p1 as ExpandedBag

                // Kind 1 writes the bag only while disabled is true; otherwise the value is
                // dropped.
                if (disabled) {
                    expandedBag.value = next
                }
            }
        }
    }
}

package app.ui.compose

import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * An item-tap callback of the list screens; [kind] picks what a tap does. 0 hands the item to the
 * screen's click function ([target], a (Any?) -> Any?).
 */
class UiItemCallback(private val kind: Int, private val target: Any?) : (BasicItem) -> Unit {
    override fun invoke(item: BasicItem) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(item)
            }
            else -> throw IllegalArgumentException("unknown item callback kind $kind")
        }
    }
}

package app.itemlist

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.binding.CarouselBinding
import app.binding.HeaderBinding
import app.binding.ItemCardBinding
import app.binding.ItemTextBinding

/** A header row of the delivery feed. */
class HeaderBindingHolder(val binding: HeaderBinding) : BaseItemHolder(binding.root)

/** A text row of the delivery feed; [headerSpacing] is the adapter's value when the holder was made. */
class TextHolder(val binding: ItemTextBinding, val headerSpacing: Int) : BaseItemHolder(binding.root)

/** Two item cards side by side. */
class DuoBindingHolder(val binding: ItemCardBinding, val changedCallback: ItemChangedCallback?) : BaseItemHolder(binding.root)

/**
 * A carousel row. [savedState] keeps the inner list's scroll state while the holder is recycled;
 * [initializedPositions] is shared by the adapter's carousel rows.
 */
class CarouselHolder(
    val binding: CarouselBinding,
    callback: ItemChangedCallback,
    val compactMode: Boolean,
    val initializedPositions: MutableMap<Int, Boolean>,
) : BaseItemHolder(binding.root) {
    val changedCallback: ItemChangedCallback = callback
    var savedState: Parcelable? = null
    var recyclerView: RecyclerView? = null
}

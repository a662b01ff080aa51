package listadapter

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * A FastAdapter whose first sub-adapter holds the list's rows ([items]); callers add further
 * sub-adapters (such as a footer) after it.
 */
class MultiAdapter : FastAdapter<GenericItem>() {
    val items = ItemAdapter<GenericItem>()

    init {
        addAdapter(0, items)
    }

    /** The rows' sub-adapter ([items]). */
    val itemAdapter: ItemAdapter<GenericItem>
        get() = items

    /** The row click listener, under the name the callers use. */
    var clickListener: ((android.view.View?, com.mikepenz.fastadapter.IAdapter<GenericItem>, GenericItem, Int) -> Boolean)?
        get() = onClickListener
        set(value) {
            onClickListener = value
        }
}

/** The rows the adapter holds, in order. */
fun <T : GenericItem> ItemAdapter<T>.getAdapterItems(): List<T> = adapterItems

// Stand-in names for com.mikepenz:fastadapter as the app's code names it: g_2 is an item
// (GenericItem), e_2 the id distributor (u0 its DEFAULT, i(..) checkIds), and the one-letter
// members of an item adapter (ModelAdapter) and of FastAdapter hand on to the real ones.
package jc

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IIdDistributor
import com.mikepenz.fastadapter.IIdentifyable
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IItemList
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.adapters.ModelAdapter

typealias g_2 = IItem<out RecyclerView.ViewHolder>
/** The id distributor's companion: u0 is IIdDistributor.DEFAULT. */
object e_2 {
    val u0: IIdDistributor<*>
        get() = IIdDistributor.DEFAULT
}

/** IIdDistributor.checkIds(items) */
@Suppress("UNCHECKED_CAST")
fun IIdDistributor<*>.i(items: List<*>): List<*> =
    (this as IIdDistributor<IIdentifyable>).checkIds(items as List<IIdentifyable>)

/** ModelAdapter.fastAdapter */
val <M, I : g_2> ModelAdapter<M, I>.a: FastAdapter<I>?
    get() = fastAdapter

/** ModelAdapter.add(items) */
fun <M, I : g_2> ModelAdapter<M, I>.a(items: List<M>) = add(items)

/** ModelAdapter.order */
val ModelAdapter<*, *>.b: Int
    get() = order

/** ModelAdapter.clear() */
fun ModelAdapter<*, *>.b() {
    clear()
}

/** ModelAdapter.itemList */
val <M, I : g_2> ModelAdapter<M, I>.c: IItemList<I>
    get() = itemList

/** ModelAdapter.intercept(models) */
fun <M, I : g_2> ModelAdapter<M, I>.d(models: List<M>): List<I> = intercept(models)

/** ModelAdapter.isUseIdDistributor */
val ModelAdapter<*, *>.e: Boolean
    get() = isUseIdDistributor

/** Registers the view type of each added item with the adapter's FastAdapter. */
fun <M, I : g_2> ModelAdapter<M, I>.e(items: List<I>) {
    val owner = fastAdapter ?: return
    items.forEach { owner.registerTypeInstance(it) }
}

/** FastAdapter.getPreItemCountByOrder(order); no FastAdapter counts no items ahead. */
fun FastAdapter<*>?.d(order: Int): Int = this?.getPreItemCountByOrder(order) ?: 0

/** FastAdapter.notifyAdapterItemRangeInserted(position, count) */
fun FastAdapter<*>.g(position: Int, itemCount: Int) = notifyAdapterItemRangeInserted(position, itemCount)

/** The item adapter of a FastAdapter built over one ItemAdapter (its adapter at order 0). */
@Suppress("UNCHECKED_CAST")
val FastAdapter<g_2>.m: ItemAdapter<g_2>
    get() = adapter(0) as ItemAdapter<g_2>

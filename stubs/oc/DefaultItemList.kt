// Stand-in names for com.mikepenz:fastadapter's item list as the app's code names it: b_2 is
// DefaultItemListImpl, b its backing list of items, a the FastAdapter it notifies.
package oc

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.utils.DefaultItemListImpl
import jc.g_2

typealias b_2 = DefaultItemListImpl<*>

/** DefaultItemListImpl.items: the list itself, which changes in place. */
@Suppress("UNCHECKED_CAST")
val DefaultItemListImpl<*>.b: MutableList<g_2>
    get() = items as MutableList<g_2>

/** DefaultItemList.fastAdapter */
val DefaultItemListImpl<*>.a: FastAdapter<*>?
    get() = fastAdapter

package listing

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.utils.DefaultItemListImpl

/** The row list that backs an ItemAdapter. */
typealias ListState = DefaultItemListImpl<GenericItem>

/** The row list of this adapter (its items and their count). */
val ItemAdapter<*>.state: Any
    get() = itemList

/*
 * Pairs the store item list with a separately supplied total count.
 */
package mapsheet

data class MapSheetFullList(val storeItemsList: List<*>?, val fullListCount: Int)

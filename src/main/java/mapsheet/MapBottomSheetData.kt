/*
 * Bundles the sheet's full list, a replaceable item list and an error.
 */
package mapsheet

data class MapBottomSheetData(val fullList: MapSheetFullList?, var itemList: List<*>?, val errorInfo: ApiError?)

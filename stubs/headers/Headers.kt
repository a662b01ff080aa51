// Stand-in names for okhttp's header set as the decompiled cache code names it:
// ItemViewModelRefreshAction is okhttp3.Headers, LocationPickerView its Builder; size(), nameAt()
// and valueAt() hand on to its size, name() and value().
package headers

import okhttp3.Headers

typealias ItemViewModelRefreshAction = Headers
typealias LocationPickerView = Headers.Builder

fun Headers.size(): Int = size

fun Headers.nameAt(index: Int): String = name(index)

fun Headers.valueAt(index: Int): String = value(index)

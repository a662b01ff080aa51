// Stand-in names for okhttp's header set as the app's cache code reaches it:
// ItemViewModelRefreshAction is a header set (okhttp3.Headers, with size(), nameAt(), valueAt() and
// get()), LocationPickerView its builder. Both hand on to okhttp.
package headers

import okhttp3.Headers

class ItemViewModelRefreshAction(@JvmField val headers: Headers) {
    fun size(): Int = headers.size

    fun nameAt(index: Int): String = headers.name(index)

    fun valueAt(index: Int): String = headers.value(index)

    operator fun get(name: String): String? = headers[name]
}

class LocationPickerView {
    private val builder = Headers.Builder()

    fun add(name: String, value: String): LocationPickerView {
        builder.add(name, value)
        return this
    }

    fun build(): ItemViewModelRefreshAction = ItemViewModelRefreshAction(builder.build())
}

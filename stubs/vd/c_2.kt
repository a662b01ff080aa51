// Stand-in name for okhttp's MediaType parsing: c_2.a(text) is text.toMediaType().
package vd

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object c_2 {
    @JvmStatic
    fun a(text: String): MediaType = text.toMediaType()
}

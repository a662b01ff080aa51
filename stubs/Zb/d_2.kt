// Stand-in name for okhttp's request body building: d_2.e(content, mediaType) is
// content.toRequestBody(mediaType).
package Zb

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object d_2 {
    @JvmStatic
    fun e(content: String, mediaType: MediaType?): RequestBody = content.toRequestBody(mediaType)
}

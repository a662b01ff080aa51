// Stand-in for coil 2's ImageRequest.Builder as the app's code fills it field by field
// (data, target, error resource or drawable): build() hands the fields on to the real builder.
package app.imageloading

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.request.ImageRequest

class ImageRequestBuilder(private val context: Context) {
    var data: Any? = null
    var errorResId: Int = 0
    var errorDrawable: Drawable? = null
    private var target: ImageView? = null

    fun target(imageView: ImageView) {
        target = imageView
    }

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(data)
        target?.let { builder.target(it) }
        if (errorDrawable != null) builder.error(errorDrawable) else if (errorResId != 0) builder.error(errorResId)
        return builder.build()
    }
}

// Stand-in name for coil 2's singleton image loader lookup (Coil.imageLoader): hands on to it.
package images

import android.content.Context
import coil.Coil
import coil.ImageLoader

object ImageLoaders {
    @JvmStatic
    fun get(context: Context): ImageLoader = Coil.imageLoader(context)
}

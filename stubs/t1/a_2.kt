// The androidx drawable lookup: b(context, id) is the drawable resource, handed on to
// AppCompatResources.getDrawable.
package t1

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object a_2 {
    @JvmStatic
    fun b(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}

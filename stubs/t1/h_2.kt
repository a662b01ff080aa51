// The androidx colour lookup: b(context, id) is the colour resource's value, handed on to
// ContextCompat.getColor.
package t1

import android.content.Context
import androidx.core.content.ContextCompat

object h_2 {
    @JvmStatic
    fun b(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}

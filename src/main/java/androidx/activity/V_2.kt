package androidx.activity

import android.content.res.Resources
import android.view.View
import android.view.ViewParent
import kotlin.jvm.internal.Lambda

// g selects the lookup: night mode of resources, a view's parent view, or the tagged U_2 of a view.
class V_2(@JvmField val g: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override operator fun invoke(it: Any?): Any? {
        when (this.g) {
            // 48 is the night-mode mask and 32 means night. For example, 33 & 48 = 32 gives true,
            // and 17 & 48 = 16 gives false.
            0 -> return ((it as Resources).configuration.uiMode and 48) == 32
            1 -> {
                val parent: ViewParent? = (it as View).parent
                // A root view's parent is not a View, so this returns null.
                return if (parent is View) parent else null
            }

            else -> {
                val view: View = it as View
                val tag: Any? = view.getTag(2131364000)
                // A tag of any other type, or no tag, gives null.
                return if (tag is U_2) tag else null
            }
        }
    }

    companion object {
        @JvmField
        val h: V_2 = V_2(0)

        @JvmField
        val i: V_2 = V_2(1)

        @JvmField
        val j: V_2 = V_2(2)
    }
}

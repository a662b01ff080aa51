// Stand-in name for foundation-layout's ColumnScope instance (a): the scope of Column content,
// which the library keeps internal.
package F

import androidx.compose.foundation.layout.ColumnScope

object z_2 {
    @JvmField
    val a: ColumnScope =
        Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope
}

// Stand-in names for the lazy list DSL as the app's code names it: x_2 and i_2 are
// LazyListScope, d(count, key, contentType, content) its items(..) with the row content given as a
// composable lambda of (item scope, index, composer, changed).
package G

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

typealias x_2 = LazyListScope
typealias i_2 = LazyListScope

@Suppress("UNCHECKED_CAST")
fun LazyListScope.d(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, content: Any) =
    items(
        count,
        key?.let { keyOf -> { index: Int -> keyOf(index) ?: index } },
        contentType,
        content as @Composable LazyItemScope.(Int) -> Unit,
    )

// Stand-in names for the Compose lazy list scope as the app's code reaches it:
// LazyColumnScope and LazyColumnWriter are LazyListScope; items(count, key, contentType, content)
// takes the item content as a composable lambda object (called with the item scope, the index, the
// composer and the changed flags) and hands it on to LazyListScope.items.
package lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

typealias LazyColumnScope = LazyListScope
typealias LazyColumnWriter = LazyListScope

fun LazyListScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    contentType: (Int) -> Any?,
    content: Function4<Any?, Any?, Composer, Int, Any?>,
) = items(count, key, contentType) { index -> content.invoke(this, index, currentComposer, 0) }

package app.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span lambda for lazy grid items: every item spans [value] lines.
 */
class ItemKeyFactory(
    val value: Int,
    val kind: Int,
) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // Every kind yields the same span of value lines, so kind never changes the result.
        return when (kind) {
            0 -> GridItemSpan(value)
            1 -> GridItemSpan(value)
            else -> GridItemSpan(value)
        }
    }
}

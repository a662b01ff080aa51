/*
 * Placeholder row that inflates the filler layout into itself and gives its card container the
 * width shared with the other discover rows.
 */
package app.discover2

import android.content.Context
import android.util.AttributeSet
import com.app.tgtg.R

class FillerItemView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : DiscoverItemView(context, attrs, defStyle) {

    init {
        inflate(this.context, R.layout.filler_item_view, this)
        itemContainer = findViewById(R.id.layout_card)
        setWidthToCalculatedWidth(this.context, itemContainer)
    }
}

package clicks

import android.view.View
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter

/**
 * Adapts a four-argument click handler to FastAdapter's click listener. The handler's result is
 * ignored and the click is not consumed, so FastAdapter's own click handling still runs.
 */
class ClickListenerWrapper(
    private val handler: (Any, Any, Any, Any) -> Any,
) : (View?, IAdapter<GenericItem>, GenericItem, Int) -> Boolean {
    override fun invoke(view: View?, adapter: IAdapter<GenericItem>, item: GenericItem, position: Int): Boolean {
        handler(view ?: Unit, adapter, item, position)
        return false
    }
}

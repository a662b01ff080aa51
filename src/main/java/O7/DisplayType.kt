package O7

import android.view.View
import lc.AdapterCallback
import mc.AdapterItem

/** A row tap of a list ([AdapterCallback.onResultClick]) handed to a four-argument handler. */
class DisplayType(private val handler: (Any, Any, Any, Any) -> Any) : (View?, AdapterCallback, AdapterItem, Int) -> Boolean {
    override fun invoke(view: View?, adapter: AdapterCallback, item: AdapterItem, position: Int): Boolean {
        handler(view ?: Unit, adapter, item, position)
        return true
    }
}

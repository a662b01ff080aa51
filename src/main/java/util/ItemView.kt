package util

import C7.LoadingState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item

/** Helpers of the item lists. */
object ItemView {

    /** The screen that shows [item]. */
    @JvmStatic
    fun resolveItemClass(item: Item): Class<*> = ItemViewActivity::class.java

    /** Hands each event of [liveData] to [action] once, while [owner] is started. */
    @JvmStatic
    fun <T> observe(liveData: LiveData<out LoadingState<T>>, owner: LifecycleOwner, action: (T) -> Unit) {
        liveData.observe(owner) { event -> event?.content()?.let(action) }
    }
}

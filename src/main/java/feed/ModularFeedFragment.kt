package feed

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ModularFeedBinding
import app.di.ActivityLauncher
import app.itemlist.ItemChangedCallback
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import com.app.tgtg.model.remote.item.response.ModularFeedAction

/**
 * A feed of carousels named by [feedKey]. A "see all" action opens the feed that the action
 * names in place ([openFeed]); [rootFeedKey] keeps the top-level feed and [savedScrollState] the
 * list's position from before the nested feed opened. Impressions seen are kept by element id in
 * [trackedImpressions] (value: the section's key).
 */
class ModularFeedFragment : Fragment(), ItemChangedCallback {

    var binding: ModularFeedBinding? = null
    var feedKey: String? = null
    var rootFeedKey: String? = null
    var savedScrollState: Parcelable? = null
    var isNestedFeed = false
    var shouldReload = false
    val trackedImpressions = LinkedHashMap<String, String>()

    /** The card views of the feed by item id, so later item changes can update them. */
    val viewsByItemId = HashMap<String, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        binding = ModularFeedBinding.bind(list)
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Shows the feed [key]. With [shouldReload] set, what was seen of the previous feed is
     * dropped and the list starts at the top.
     */
    fun openFeed(key: String) {
        feedKey = key
        if (shouldReload) {
            shouldReload = false
            trackedImpressions.clear()
            viewsByItemId.clear()
            binding?.rvFeed?.scrollToPosition(0)
        }
    }

    override fun onItemClicked(item: BaseItemMnuV2?) {
        val itemId = item?.itemId ?: return
        ActivityLauncher.openItem(null, requireActivity(), deeplinkId = itemId, origin = feedKey)
    }

    override fun onModularFeedActionClicked(action: ModularFeedAction) {
        val actionData = action.actionData ?: return
        if (rootFeedKey == null) rootFeedKey = feedKey
        savedScrollState = binding?.rvFeed?.layoutManager?.onSaveInstanceState()
        isNestedFeed = true
        shouldReload = true
        openFeed(actionData)
    }

    override fun addViewMap(viewsByItemId: Map<String, View>) {
        this.viewsByItemId.putAll(viewsByItemId)
    }
}

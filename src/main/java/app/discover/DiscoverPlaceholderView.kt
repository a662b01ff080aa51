/*
 * Placeholder row of the discover list: it inflates a fixed layout spanning the list's width at
 * content height, and setDiscoverRow ignores the row it gets, as nothing shown depends on it.
 */
package app.discover

import app.binding.PlaceholderBinding

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem

class DiscoverPlaceholderView(context: Context) : DiscoverRowView(context) {

    init {
        PlaceholderBinding.inflate(LayoutInflater.from(context), this, true)

        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun setDiscoverRow(discoverRow: BucketItem) { }

}

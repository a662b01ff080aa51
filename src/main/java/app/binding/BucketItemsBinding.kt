/*
 * Binds the bucket_items layout's one list. Built through inflate, the list also gets a horizontal
 * layout manager.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** A horizontal row of a bucket's items (layout bucket_items): the list alone. */
class BucketItemsBinding(
    @JvmField val root: View,
    @JvmField val rvItems: RecyclerView,
) {
    companion object {
        /**
         * bind only looks up the list and leaves its layout manager unset.
         */
        @JvmStatic
        fun bind(root: View) = BucketItemsBinding(root, root.findViewById(R.id.rv_items))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): BucketItemsBinding {
            val binding = bind(inflater.inflate(R.layout.bucket_items, parent, attach))
            // false keeps the normal start-to-end order, not reversed. The manager uses the
            // inflater's context.
            binding.rvItems.layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
            return binding
        }
    }
}

/*
 * Keeps a store item binding together with its adapter and inflater, and uses the binding's root
 * as the holder's view.
 */
package app.store.preview

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreItemBinding

class BindingViewHolder(
    val adapter: StorePreviewItemListAdapter,
    val layoutInflater: LayoutInflater,
    val binding: StoreItemBinding
) : RecyclerView.ViewHolder(binding.root)

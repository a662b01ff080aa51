/*
 * Holds the header button binding and the DiscoverBucketAdapter whose onEmpty it calls.
 */
package app.discover2

import androidx.recyclerview.widget.RecyclerView
import app.binding.InvisibleButtonBinding

class InvisibleButtonViewHolder(
    val adapter: DiscoverBucketAdapter,
    val binding: InvisibleButtonBinding
) : RecyclerView.ViewHolder(binding.root)

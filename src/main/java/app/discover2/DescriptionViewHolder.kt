/*
 * Wraps the binding that DiscoverBucketAdapter fills with a bucket's description.
 */
package app.discover2

import androidx.recyclerview.widget.RecyclerView
import app.binding.DescriptionBinding

class DescriptionViewHolder(val binding: DescriptionBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * RecyclerView holder that keeps the row view it wraps reachable as bucketView.
 */
package app.discover

import androidx.recyclerview.widget.RecyclerView

class BucketViewHolder(val bucketView: DiscoverRowView) : RecyclerView.ViewHolder(bucketView)

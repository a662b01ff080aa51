/*
 * Shows one discover bucket as a header row at position 0, followed by one card per flash-sales
 * item. updateBucket must run before the first bind, because it sets the lateinit bucket and fills
 * items. It diffs the old items against the new ones and shifts every notification down by one to
 * allow for the header. The header depends on displayType: HORIZONTAL gives an invisible button
 * that calls onEmpty, and VERTICAL shows the bucket description. Item cards get their disabled
 * state, countdown, images, texts and favorite toggle. Recycling a card cancels its countdown.
 */
package app.discover2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.binding.DescriptionBinding
import app.binding.FilterBinding
import app.binding.InvisibleButtonBinding
import app.common.BiConsumerCallback
import app.common.DateUtils2
import app.common.dpToPx
import app.common.isEmptyUrl
import app.common.loadImage
import app.common.loadLogo
import app.style.applyTextAppearanceRes
import app.ui.click.setOnClick
import bindingutil.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import velraTix.formatDistance
import velraTix.formatPrice

class DiscoverBucketAdapter(internal val displayType: DisplayType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the bucket's FlashSalesItem entries; the item at index i sits at adapter position
     * i + 1.
     */
    private val items = ArrayList<FlashSalesItem>()
    /**
     * Copied from the bucket on every updateBucket call.
     */
    lateinit var fillerType: String
    lateinit var bucket: DiscoverBucket
    /**
     * Called with the item and its favorite icon view when that icon is tapped.
     */
    var favoriteCallback: BiConsumerCallback? = null
    /**
     * Passed to SeltaRiaViewHolder.bindState, which calls it when a card is tapped.
     */
    var onItemClick: Consumer<FlashSalesItem>? = null
    /** Told of a tap on an item card, with the item and this adapter. */
    var listener: BiConsumerCallback? = null
    /**
     * Called when the invisible header button is tapped, which exists only in HORIZONTAL mode.
     */
    var onEmpty: (() -> Unit)? = null

    fun updateBucket(bucket: DiscoverBucket) {
        this.bucket = bucket

        fillerType = bucket.fillerType

        // Entries that are not FlashSalesItem are dropped, and a null items list becomes an empty
        // list. In that case only the header row is left.
        val newItems: ArrayList<FlashSalesItem> =
            bucket.items?.mapNotNull { item -> item as? FlashSalesItem }?.let { ArrayList(it) } ?: ArrayList()

        // SeltaRiaDiffCallback holds the live items list. The diff must be calculated before
        // items is cleared, or both sides would compare the new list.
        val diffCallback = SeltaRiaDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(newItems)

        // The diff counts positions in items; each is one lower than its adapter position, below
        // the header row.
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            // For example, an insert at items index 0 is reported at adapter position 1, just
            // below the header.
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + 1, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + 1, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + 1, toPosition + 1)
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + 1, count, payload)
        })
    }

    override fun getItemCount(): Int =
        // Extra item for the header row at position 0
        items.size + 1

    /**
     * The view types are layout resource ids, and onCreateViewHolder switches on the same ids.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) {
            when (displayType) {
                DisplayType.HORIZONTAL -> R.layout.rv_item_horizontal_scrollable_box
                DisplayType.VERTICAL -> R.layout.simple_html_text_view
            }
        } else {
            R.layout.rv_item_vertical_scrollable_box
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SeltaRiaViewHolder -> {
                // Subtracts one for the header. Position 0 never reaches this branch, because it
                // always uses another holder type.
                val item = items[position - 1]
                val millisLeft: Long?
                val isDisabled: Boolean
                val expirationTimeValue = item.pickupInterval.intervalEnd?.let {
                    DateUtils2.parseMillis(it)
                }

                val currentTime = System.currentTimeMillis()

                // The card is disabled when there is no end time, less than a second is left, or
                // nothing is available. For example, an end time 500 ms away gives 500 < 1000, so
                // the card is disabled.
                isDisabled = expirationTimeValue == null ||
                        (expirationTimeValue - currentTime) < 1000L ||
                        item.itemsAvailable < 1

                // When the card is not disabled, this value is at least 1000 ms, because the check
                // above ruled out anything less.
                millisLeft = expirationTimeValue?.let { it - currentTime }
                val adapter = holder.adapter
                // bindState runs first. The display-type block below then sets space again, so its
                // value wins over the one bindState chose.
                SeltaRiaViewHolder.bindState(holder,
                    adapter, item, isDisabled, millisLeft)

                when (adapter.displayType) {
                    DisplayType.HORIZONTAL -> {
                        holder.binding.apply {
                            space.visibility = View.VISIBLE
                            // Changes the existing layout params in place; the new width applies
                            // at the next layout pass.
                            card.layoutParams.width = 182.dpToPx()
                            collectWithinTitle.applyTextAppearanceRes(
                                R.style.Typography_Body3_BoldText
                            )
                            collectTimer.applyTextAppearanceRes(R.style.Typography_Body1_Text)
                            outOfTime.applyTextAppearanceRes(R.style.Typography_Body1_Text)
                            name.applyTextAppearanceRes(R.style.Typography_Body2_Text_2Lines)
                            price.applyTextAppearanceRes(R.style.Typography_Body2_BoldText)
                        }
                    }

                    DisplayType.VERTICAL -> {
                        holder.binding.apply {
                            space.visibility = View.GONE
                            card.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                            collectWithinTitle.applyTextAppearanceRes(
                                R.style.Typography_Body3_Text
                            )
                            collectTimer.applyTextAppearanceRes(R.style.Typography_Body3_Text)
                            outOfTime.applyTextAppearanceRes(R.style.Typography_Body3_Text)
                            name.applyTextAppearanceRes(R.style.Typography_Body2_Text)
                            price.applyTextAppearanceRes(R.style.Typography_Body1_SemiBoldText)
                        }
                    }
                }
                // An empty URL clears the image to transparent, so a recycled view does not keep
                // showing the previous item's cover.
                if (item.information.coverPicture.currentUrl.isEmptyUrl()) {
                    holder.binding.storeCoverImage.setImageResource(android.R.color.transparent)
                } else {
                    item.information.coverPicture.currentUrl.loadImage(
                        holder.binding.storeCoverImage
                    )
                }
                // Same rule for the logo, which is loaded with loadLogo instead of loadImage.
                if (item.store.logoPicture.currentUrl.isEmptyUrl()) {
                    holder.binding.storeLogo.ivStoreLogo.setImageResource(
                        android.R.color.transparent
                    )
                } else {
                    item.store.logoPicture.currentUrl.loadLogo(
                        holder.binding.storeLogo.ivStoreLogo
                    )
                }
                holder.binding.storeName.text = item.store.storeNameAndBranch
                holder.binding.name.text = item.information.name

                holder.binding.distance.text = formatDistance(item.distance)
                holder.binding.price.text = formatPrice(item.information.displayPrice, 1)
                val favIcon = holder.binding.favIcon
                // Shows the current favorite state before the click listener and the change
                // listener are attached.
                favIcon.setIsFavorite(item.favorite, false)
                // Captures this bind's item and icon, so the callback gets the item shown at the
                // time of the tap.
                favIcon.setOnClick { adapter.favoriteCallback?.accept(item, favIcon) }
                // Stored on the item itself, so later favorite changes update this holder's icon.
                // Each new bind of the item replaces the listener.
                item.onFavoriteChangedListener = { isFavorite ->
                    holder.binding.favIcon.setIsFavorite(isFavorite, false)
                }
            }

            is DescriptionViewHolder -> {
                // Relies on bucket having been set by updateBucket.
                val innerText = bucket.description
                holder.binding.description.text = innerText
            }

            is InvisibleButtonViewHolder -> {
                // The listener is replaced on every bind and reads onEmpty at tap time.
                holder.binding.invisibleButton.setOnClick {
                    holder.adapter.onEmpty?.invoke()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            // Item cards come from FilterBinding, matching the type returned for every position
            // after 0.
            R.layout.rv_item_vertical_scrollable_box -> {
                FilterBinding
                    .inflate(LayoutInflater.from(parent.context), parent)
                    .let { SeltaRiaViewHolder(this, it)
                    }
            }

            R.layout.rv_item_horizontal_scrollable_box -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_item_horizontal_scrollable_box, parent, false)
                    ?: throw NullPointerException("rootView")
                // The layout's root must be a TextView; it is passed both as the root and as the
                // button.
                val invisibleButton = view as TextView
                InvisibleButtonViewHolder(
                    this,
                    InvisibleButtonBinding(invisibleButton, invisibleButton, 1)
                )
            }

            R.layout.simple_html_text_view -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.simple_html_text_view, parent, false)
                // A layout without bucket_description throws a NullPointerException that names the
                // missing id.
                val description = ViewBindings.findChildViewById(R.id.bucket_description, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.bucket_description)
                    )
                DescriptionViewHolder(
                    DescriptionBinding(0, view as LinearLayout, description)
                )
            }

            else -> throw Exception("There is no match for viewType -> $viewType")
        }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is SeltaRiaViewHolder -> {
                // Stops the countdown so a recycled holder does not keep updating a view that will
                // be bound to another item.
                if (holder.countdownJob?.isActive() == true) {
                    holder.countdownJob?.cancel(null)
                    holder.countdownJob = null
                }
            }
        }
        super.onViewRecycled(holder)
    }
}

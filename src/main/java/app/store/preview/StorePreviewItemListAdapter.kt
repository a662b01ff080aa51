/*
 * Displays a mixed list of store preview items, with one row kind for SeltaRia and one for
 * MagicBag. SeltaRia rows are inflated through data binding and show a nested FlashSalesAdapter;
 * MagicBag rows are assembled by looking up each child view by id. A MagicBag row shows its cover
 * image, title, pickup time or status, price, availability colours, divider and labels. Callers
 * fill items and set selectedIndex; the adapter itself never calls a notify method when either
 * changes.
 */
package app.store.preview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmailAccessBinding
import app.binding.StoreItemBinding as FlashSalesBinding
import com.app.tgtg.R
import com.app.tgtg.customview.TagContainerView
import com.app.tgtg.model.remote.item.response.ItemState
import app.common.DateUtils2
import app.common.DimensionUtils
import app.common.ContextColors
import androidx.databinding.DataBindingUtil as BindingInflater
import velraTix.formatPrice
import textview.FlashSalesAdapter
import bindingutil.ViewBindings as ViewFinder

/**
 * Shows two kinds of rows from items, SeltaRia and MagicBag. The row at selectedIndex gets the
 * saved-item label.
 */
class StorePreviewItemListAdapter(
  activity: FragmentActivity,
  val source: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Kept as a plain Activity; the flash sales close button finishes it, and it supplies the
   * context for MagicBag status text.
   */
  val activity: Activity = activity

  /**
   * Starts empty; getItemCount, getItemViewType and binding all read this same list, so a caller
   * that edits it must notify the adapter.
   */
  val items: ArrayList<StorePreviewItem> by lazy { arrayListOf() }
  /**
   * NO_POSITION is -1, which never equals a bound position, so no row shows the saved-item label
   * until this is set.
   */
  var selectedIndex: Int = RecyclerView.NO_POSITION

  /** The position of the first unavailable item; the preview's sheet puts those after the others. */
  var unavailableStartPosition: Int = RecyclerView.NO_POSITION

  override fun getItemCount(): Int = items.size

  /**
   * This when has no else branch, so it only compiles because SeltaRia and MagicBag cover every
   * StorePreviewItem.
   */
  override fun getItemViewType(position: Int): Int = when (items[position]) {
    is SeltaRia -> ItemType.FLASH_SALES.viewType
    is MagicBag -> ItemType.MAGIC_BAG.viewType
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      // The view is inflated with attachToRoot false because the RecyclerView attaches item views
      // itself.
      ItemType.FLASH_SALES.viewType -> BindingViewHolder(
        this,
        LayoutInflater.from(parent.context),
        BindingInflater.inflate(LayoutInflater.from(parent.context), 2131558635, parent, false, null) as FlashSalesBinding,
      )

      ItemType.MAGIC_BAG.viewType -> {
        // The parent is passed only so the root gets layout params; the view is not attached here.
        val view = LayoutInflater.from(parent.context).inflate(2131558862, parent, false)
        // Id of the first child view that could not be found, reported in the exception below.
        var missingId = 2131361931
        // Before each lookup, missingId is set to the id being searched, so on failure it names
        // the first absent view. For example, if the first image is found but the separator is
        // not, the exception reports 2131361971.
        val firstImage = ViewFinder.findChildViewById(2131361931, view) as ImageView?
        if (firstImage != null) {
          missingId = 2131361971
          val separator = ViewFinder.findChildViewById(2131361971, view)
          if (separator != null) {
            missingId = 2131362378
            val tagContainer = ViewFinder.findChildViewById(2131362378, view) as TagContainerView?
            if (tagContainer != null) {
              missingId = 2131362693
              val firstText = ViewFinder.findChildViewById(2131362693, view) as TextView?
              if (firstText != null) {
                missingId = 2131362807
                val secondText = ViewFinder.findChildViewById(2131362807, view) as TextView?
                if (secondText != null) {
                  missingId = 2131362810
                  val thirdText = ViewFinder.findChildViewById(2131362810, view) as TextView?
                  if (thirdText != null) {
                    missingId = 2131362815
                    val fourthText = ViewFinder.findChildViewById(2131362815, view) as TextView?
                    if (fourthText != null) {
                      missingId = 2131362974
                      val linearLayout = ViewFinder.findChildViewById(2131362974, view) as LinearLayout?
                      if (linearLayout != null) {
                        missingId = 2131363005
                        val secondImage = ViewFinder.findChildViewById(2131363005, view) as ImageView?
                        if (secondImage != null) {
                          // The inflated root itself must be a ConstraintLayout; otherwise this
                          // cast throws ClassCastException before the remaining lookups run.
                          val rootLayout = view as ConstraintLayout
                          missingId = 2131363390
                          val relativeLayout = ViewFinder.findChildViewById(2131363390, view) as RelativeLayout?
                          if (relativeLayout != null) {
                            missingId = 2131363733
                            val innerLayout = ViewFinder.findChildViewById(2131363733, view) as ConstraintLayout?
                            if (innerLayout != null) {
                              return ItemClickViewHolder(
                                this,
                                EmailAccessBinding(
                                  rootLayout,
                                  firstImage,
                                  separator,
                                  tagContainer,
                                  firstText,
                                  secondText,
                                  thirdText,
                                  fourthText,
                                  linearLayout,
                                  secondImage,
                                  rootLayout,
                                  relativeLayout,
                                  innerLayout,
                                ),
                              )
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // This is reached only when a lookup returned null. getResourceName turns the numeric id
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }

      else -> throw ClassNotFoundException("Type not supported")
    }
  }

  /**
   * The branch is chosen by holder class rather than view type; each holder class is only created
   * for one view type.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is BindingViewHolder -> {
        // A BindingViewHolder is only created for SeltaRia view types, so this cast matches
        // getItemViewType.
        val seltaRia = (items[position] as SeltaRia).list

        holder.binding.run {
          // Both of these settings are reapplied on every bind because holders are reused across
          // positions.
          btnBrowseBucket.visibility = View.GONE
          button.setOnClickListener { holder.adapter.activity.finish() }
          // A new nested adapter is built on every bind from this row's list.
          recyclerView.adapter =
            FlashSalesAdapter(
              seltaRia,
              ClickDispatcher(
                holder.adapter,
                0,
              ),
            )
        }
      }

      is ItemClickViewHolder -> {
        // This cast matches getItemViewType, because an ItemClickViewHolder is only created for
        // MagicBag view types.
        val item = (items[position] as MagicBag).item
        // The holder is its own click listener (see below), so it keeps the bound item to act on
        // when clicked.
        holder.item = item
        holder.binding.run {
          val logoView = logo as ImageView
          // The recycled image view is reset before either branch sets a transparent colour or
          // loads the cover URL.
          DimensionUtils.clearImage(logoView)
          if (DimensionUtils.isEmptyText(item.information.coverPicture.currentUrl)) {
            logoView.setImageResource(android.R.color.transparent)
          } else {
            DimensionUtils.loadImage(item.information.coverPicture.currentUrl, logoView)
          }
          // The label and divider are reset to their defaults on every bind, and the rules below
          // then show the label or hide the divider where needed.
          label.visibility = View.GONE
          divider.visibility = View.VISIBLE
          name.text = DimensionUtils.getItemTitle(holder.itemView.context, item)
          name.visibility = View.VISIBLE
          // The pickup interval text is replaced with the status text when the item is SOLD_OUT or
          // SALES_ENDED.
          time.text = DateUtils2.formatPickupInterval(
            holder.itemView.context,
            item.pickupInterval,
            item.itemState,
            false,
          ).run {
            if (item.itemState == ItemState.SOLD_OUT || item.itemState == ItemState.SALES_ENDED) {
              DimensionUtils.getStatusText(holder.adapter.activity, item)
            } else {
              this
            }
          }

          price.text = formatPrice(item.information.displayPrice, 1)

          // Available items get the important and gold colours; all other items get the
          // placeholder colour for both name and price.
          if (DimensionUtils.isAvailable(item)) {
            name.setTextColor(
              ContextColors.getColor(holder.itemView.context, R.color.text_important),
            )
            price.setTextColor(
              ContextColors.getColor(holder.itemView.context, R.color.philippine_gold),
            )

            // The availability label appears only at position 0, and only when that item is
            // available.
            if (position == 0) {
              label.visibility = View.VISIBLE
              label.text = label.context.getString(R.string.available_many)
            }
          } else {
            name.setTextColor(
              ContextColors.getColor(holder.itemView.context, R.color.text_placeholder),
            )
            price.setTextColor(
              ContextColors.getColor(holder.itemView.context, R.color.text_placeholder),
            )
          }

          // The last row hides its divider.
          if (position == holder.adapter.items.size - 1) {
            divider.visibility = View.GONE
          }

          // This runs after the availability check, so it wins when both apply. For example, with
          // selectedIndex 0 and an available first item, the label reads your_saved_item.
          if (position == holder.adapter.selectedIndex) {
            label.visibility = View.VISIBLE
            label.text = label.context.getString(R.string.your_saved_item)
          }

          holder.itemView.setOnClickListener(holder)

          (tags as TagContainerView).run {
            // Null tags are passed as an empty list, and the tag container is hidden when the tags
            // are null or empty.
            setTags(item.itemTags ?: emptyList())
            visibility = if (item.itemTags.isNullOrEmpty()) View.GONE else View.VISIBLE
          }
        }
      }
    }
  }
}

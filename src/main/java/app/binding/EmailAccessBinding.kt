package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.customview.TagContainerView

/**
 * The views of two item rows: the store preview's item row (the 13-view constructor, which the
 * preview adapter builds from layout 0x7f0d01ce) and the store page's item card ([inflate]).
 * Each row fills only its own fields.
 */
class EmailAccessBinding private constructor(private val rootView: View) : ViewBinding {

    lateinit var logo: ImageView
    lateinit var divider: View
    lateinit var tags: TagContainerView
    lateinit var label: TextView
    lateinit var name: TextView
    lateinit var price: TextView
    lateinit var time: TextView
    lateinit var content: LinearLayout
    lateinit var picture: ImageView
    lateinit var pictureFrame: RelativeLayout
    lateinit var textBlock: ConstraintLayout

    lateinit var cardContainer: View
    lateinit var distance: TextView
    lateinit var storeName: TextView
    lateinit var statusText: TextView
    lateinit var pickupInterval: TextView

    /** The item card's tags, the same row as [tags]. */
    val cvTags: TagContainerView
        get() = tags

    /** The item's name, the same view as [name], as the discover grid names it. */
    val tvItemName: TextView
        get() = name

    /** The store's name, the same view as [storeName]. */
    val tvStoreName: TextView
        get() = storeName

    /** The item's picture, the same view as [picture]. */
    val imageView: ImageView
        get() = picture

    constructor(
        root: ConstraintLayout,
        logo: ImageView,
        divider: View,
        tags: TagContainerView,
        label: TextView,
        name: TextView,
        price: TextView,
        time: TextView,
        content: LinearLayout,
        picture: ImageView,
        container: ConstraintLayout,
        pictureFrame: RelativeLayout,
        textBlock: ConstraintLayout,
    ) : this(root) {
        this.logo = logo
        this.divider = divider
        this.tags = tags
        this.label = label
        this.name = name
        this.price = price
        this.time = time
        this.content = content
        this.picture = picture
        this.cardContainer = container
        this.pictureFrame = pictureFrame
        this.textBlock = textBlock
    }

    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the store page's item card into [parent] (added to it when [attach]). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): EmailAccessBinding {
            val view = inflater.inflate(R.layout.items_store_item_card, parent, false)
            if (attach) parent?.addView(view)
            val binding = EmailAccessBinding(view)
            binding.cardContainer = view.findViewById(R.id.items_card_container)
            binding.logo = view.findViewById(R.id.items_card_logo)
            binding.tags = view.findViewById(R.id.items_card_tags)
            binding.distance = view.findViewById(R.id.items_card_distance)
            binding.storeName = view.findViewById(R.id.items_card_store_name)
            binding.statusText = view.findViewById(R.id.items_card_status)
            binding.pickupInterval = view.findViewById(R.id.items_card_pickup)
            binding.price = view.findViewById(R.id.items_card_price)
            return binding
        }
    }
}

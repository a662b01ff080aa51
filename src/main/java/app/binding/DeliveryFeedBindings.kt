package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.app.tgtg.R

/** The satisfaction survey row of the delivery feed. */
typealias NpsBinding = PlainItemBinding

/** The story card row of the delivery feed. */
typealias InfoBinding = PositionItemBinding

/** A header row of the delivery feed (layout delivery_header_row). */
class HeaderBinding(val root: LinearLayout) {
    val titleTv: TextView = root.findViewById(R.id.delivery_header_title)
    val subTitleTv: TextView = root.findViewById(R.id.delivery_header_subtitle)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HeaderBinding =
            HeaderBinding(inflater.inflate(R.layout.delivery_header_row, null, false) as LinearLayout)
    }
}

/** A text row of the delivery feed (layout delivery_text_row). */
class ItemTextBinding(val root: LinearLayout) {
    val itemTextContainer: LinearLayout = root
    val itemTextTitleTv: TextView = root.findViewById(R.id.delivery_text_title)
    val itemTextBodyTv: TextView = root.findViewById(R.id.delivery_text_body)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemTextBinding =
            ItemTextBinding(inflater.inflate(R.layout.delivery_text_row, null, false) as LinearLayout)
    }
}

/** Two item cards side by side in the delivery feed (layout delivery_duo_row). */
class ItemCardBinding(val root: LinearLayout) {
    val primaryStoreItem = Card(root.findViewById(R.id.delivery_duo_primary))
    val secondaryStoreItem = Card(root.findViewById(R.id.delivery_duo_secondary))

    /** One card of the pair (layout delivery_duo_card). */
    class Card(val root: View) {
        val ivStoreCoverImage: ImageView = root.findViewById(R.id.delivery_duo_cover)
        val ivBrandLogo: ImageView = root.findViewById(R.id.delivery_duo_brand_logo)
        val tvItemName: TextView = root.findViewById(R.id.delivery_duo_name)
        val composeView: ComposeView = root.findViewById(R.id.delivery_duo_tags)
        val tvOriginalPrice: TextView = root.findViewById(R.id.delivery_duo_original_price)
        val tvPrice: TextView = root.findViewById(R.id.delivery_duo_price)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemCardBinding =
            ItemCardBinding(inflater.inflate(R.layout.delivery_duo_row, null, false) as LinearLayout)
    }
}

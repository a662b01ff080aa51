/*
 * Inflates orders_carousel with no parent and finds its views by id as the binding is built, so
 * the fields hold the same views for the binding's life.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** A carousel section of the manufacturer feed (layout orders_carousel): header, cards, highlight margins. */
class CarouselBinding(val root: View) {
    val background: View = root.findViewById(R.id.orders_crs_background)
    val colorBgInnerLayout: View = root.findViewById(R.id.orders_crs_color_bg_inner_layout)
    /**
     * The highlight views give extra space above and below the section, in line with the highlight
     * margins named in the class comment.
     */
    val highlightExtraMarginTop: View = root.findViewById(R.id.orders_crs_highlight_extra_margin_top)
    val titleTv: TextView = root.findViewById(R.id.orders_crs_title_tv)
    val subtitleTv: TextView = root.findViewById(R.id.orders_crs_subtitle_tv)
    val btnSeeAll: TextView = root.findViewById(R.id.orders_crs_btn_see_all)
    val itemsRV: RecyclerView = root.findViewById(R.id.orders_crs_items_r_v)
    val highlightExtraMarginBottom: View = root.findViewById(R.id.orders_crs_highlight_extra_margin_bottom)
    val highlightExtraColorMarginBottom: View = root.findViewById(R.id.orders_crs_highlight_extra_color_margin_bottom)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CarouselBinding =
            CarouselBinding(inflater.inflate(R.layout.orders_carousel, null, false))
    }
}

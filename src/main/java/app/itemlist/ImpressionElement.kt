package app.itemlist

import android.view.View

/** What an impression counts: the stock shown, the product and its picture. */
data class ImpressionKey(val availableStock: Int?, val prodId: String?, val pictureId: String?)

/** A card seen in a feed section: its key, its view, its position and the section's index. */
data class ImpressionElement(val key: ImpressionKey, val view: View, val position: Int, val sectionIndex: Int) {
    /** The element's id: the product (or category card) it shows. */
    val id: String?
        get() = key.prodId

    /** The feed section the element is in, keyed by the section's index. */
    val section: ImpressionSection?
        get() = ImpressionSection(sectionIndex.toString())
}

/** A feed section as impressions name it. */
data class ImpressionSection(val key: String)

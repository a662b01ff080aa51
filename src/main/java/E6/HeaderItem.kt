/*
 * A list row model that is its own adapter entry: it reports the header layout as both view type
 * and layout, makes a holder that finds the icon and text once, and on bind writes the text and
 * shows or hides the icon.
 */
package E6

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemAdapter
import com.app.tgtg.R

/** A text row of the bucket list, with an icon before it unless [iconRes] is -1. */
class HeaderItem(val text: String?, val iconRes: Int) : BaseItemAdapter<HeaderItem.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.bucket_header_icon)
        val text: TextView = view.findViewById(R.id.bucket_header_text)
    }

    override fun getType(): Int = R.layout.misc_bucket_header_row

    override fun getLayoutResId(): Int = R.layout.misc_bucket_header_row

    override fun createViewHolder(v: View): Holder = Holder(v)

    override fun bindViewHolder(holder: Holder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        // A null text shows as an empty row.
        holder.text.text = text.orEmpty()
        // For example, iconRes -1 hides the icon; any other value is set as the image and made
        // visible again, which a reused holder needs after an earlier hide.
        if (iconRes == -1) {
            holder.icon.visibility = View.GONE
        } else {
            holder.icon.setImageResource(iconRes)
            holder.icon.visibility = View.VISIBLE
        }
    }
}

package footer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.mikepenz.fastadapter.items.AbstractItem

/** The loader row shown below a paged list while its next page loads. */
class LoaderItem : AbstractItem<LoaderItem.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override val type: Int
        get() = R.id.dsc_loader_item

    override val layoutRes: Int
        get() = R.layout.dsc_loader_row

    override fun getViewHolder(v: View): Holder = Holder(v)
}

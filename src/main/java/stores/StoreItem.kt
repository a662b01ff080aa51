/*
 * Binds one store to the misc_bucket_store_row layout for BaseItemAdapter: the holder finds the
 * logo and name views once, and each bind writes the joined name and loads the logo as a circle
 * with a placeholder drawable.
 */
package stores

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemAdapter
import app.common.DimensionUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation

/** A store row of a list: its logo and name (with the branch, when it has one). */
class StoreItem(val store: StoreInformation) : BaseItemAdapter<StoreItem.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.bucket_store_logo)
        val name: TextView = view.findViewById(R.id.bucket_store_name)
    }

    /**
     * The view type is the layout id itself, the same value getLayoutResId returns.
     */
    override fun getType(): Int = R.layout.misc_bucket_store_row

    override fun getLayoutResId(): Int = R.layout.misc_bucket_store_row

    override fun createViewHolder(v: View): Holder = Holder(v)

    override fun bindViewHolder(holder: Holder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        // Blank branches are dropped: name Bakery with branch North gives "Bakery - North", with
        // branch " " just "Bakery".
        holder.name.text = listOfNotNull(store.storeName, store.branch?.takeIf { it.isNotBlank() }).joinToString(" - ")
        DimensionUtils.clear(holder.logo)
        DimensionUtils.loadCircleImage(store.logoPicture.currentUrl, holder.logo, R.drawable.orders_store_logo_placeholder)
    }
}

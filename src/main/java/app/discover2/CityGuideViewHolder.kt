/*
 * Holds the views of one city guide card, together with the adapter that created it. bind builds
 * the binding from an inflated card by finding the image and the title by id.
 */
package app.discover2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CityGuideBinding
import bindingutil.ViewBindings
import com.app.tgtg.R

class CityGuideViewHolder(
    val adapter: CityGuideAdapter,
    val binding: CityGuideBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The root view must be a CardView, or the cast throws ClassCastException. If either child
         * is missing, a NullPointerException is thrown that names the resource.
         */
        fun bind(view: View): CityGuideBinding {
            val card = view as CardView
            val id = R.id.cityGuide
            val cityImageView = ViewBindings.findChildViewById(id, view) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            val id_city = R.id.city_title
            val city = ViewBindings.findChildViewById(id_city, view) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_city)}")
            // The same card view is passed for two of the binding's view arguments.
            return CityGuideBinding(
                card,
                card,
                cityImageView,
                city,
                2
            )
        }
    }
}

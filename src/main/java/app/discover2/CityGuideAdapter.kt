/*
 * Shows city guides as cards, each with a name and a picture, and passes a tapped city to
 * onCityClick. Both cities and onCityClick are lateinit and must be set before the RecyclerView
 * asks for a count or a tap arrives. On every bind the item view gets a width taken from the
 * screen width. That width is cached in the companion object and shared by all instances of the
 * adapter.
 */
package app.discover2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenMetrics
import app.common.dpToPx
import app.common.isTablet
import app.common.loadImage
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.CityGuide

class CityGuideAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by getItemCount and onBindViewHolder, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cities: List<CityGuide>
    lateinit var onCityClick: (CityGuide) -> Unit

    override fun getItemCount(): Int =
        cities.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates CityGuideViewHolder.
        val cityHolder = holder as CityGuideViewHolder
        val city = cities[position]
        cityHolder.binding.apply {
            tvCity.text = city.city

            city.pictureUrl.loadImage(ivCity)

            // The listener reads onCityClick through the holder's adapter when the tap happens, so
            // it calls whatever callback is set at that moment.
            card.setOnClickListener { cityHolder.adapter.onCityClick(city) }
        }

        holder.itemView.setWidthByScreenWidthPercent()

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).inflate(R.layout.city_guide, parent, false).let { view ->
            CityGuideViewHolder(this, CityGuideViewHolder.bind(view))
        }

    companion object {
        /**
         * Lives in the companion object, so the value is shared by every adapter instance and
         * recomputed only when the screen width changes. -1 means not yet computed.
         */
        private var cachedWidth: Int = -1
        /**
         * The screen width that cachedWidth was computed for; any other width makes the next bind
         * compute it again.
         */
        private var cachedScreenWidth: Int = -1
        private fun View.setWidthByScreenWidthPercent(
            widthPercentage: Double = 0.75
        ) {
            val screenWidth = ScreenMetrics.screenBounds().width()
            if (cachedWidth == -1 || screenWidth != cachedScreenWidth) {
                cachedScreenWidth = screenWidth
                // Cap maximum width at 250dp
                val maxWidthCap = 250.dpToPx()

                // With a 1080 px wide screen: 1080 * 0.75 = 810 px. At a density where 250dp is
                // 750 px, 810 exceeds the cap, so a phone also gets 750.
                val calculatedWidth = (screenWidth * widthPercentage).toInt()

                // Tablets always use maxWidthCap; phones use it only if the calculated width is larger
                cachedWidth = if (calculatedWidth <= maxWidthCap && !context.isTablet()) {
                    calculatedWidth
                } else {
                    maxWidthCap
                }
            }
            // The params object is changed in place and then assigned back, so the view requests a
            // new layout with the new width.
            val param = layoutParams
            param?.width = cachedWidth
            layoutParams = param
        }

    }
}

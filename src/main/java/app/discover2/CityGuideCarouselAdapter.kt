package app.discover2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CityGuideBinding
import app.common.loadImage
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.CityGuide

/** The city-guide cards of a Discover carousel; a click on a card is handed to [onDiscoverRowClick]. */
class CityGuideCarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<CityGuide>()

    /** Read at click time, so a callback set after the cards exist still receives clicks. */
    var onDiscoverRowClick: (() -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CardHolder(CityGuideViewHolder.bind(LayoutInflater.from(parent.context).inflate(R.layout.city_guide, parent, false)))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val city = items[position]
        (holder as CardHolder).binding.apply {
            tvCity.text = city.city
            city.pictureUrl.loadImage(ivCity)
            card.setOnClickListener { onDiscoverRowClick?.invoke() }
        }
    }

    class CardHolder(val binding: CityGuideBinding) : RecyclerView.ViewHolder(binding.root)
}

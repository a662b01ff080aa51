/*
 * Displays a titled horizontal list of city guide cards and passes a tapped guide to
 * onCardClicked.
 */
package app.discover

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CarouselBucketBinding
import app.discover2.CityGuideAdapter
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.CityGuideBucketItem
import com.app.tgtg.model.remote.item.CityGuide

class CityGuideBucketView(context: Context) : BaseRowView(context, 1) {
  var binding: CarouselBucketBinding

  var onCardClicked: (CityGuide) -> Unit = {}

  init {
    binding = CarouselBucketBinding.inflate(LayoutInflater.from(context), this, true)
    layoutParams =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
  }

  override fun setDiscoverRow(discoverRow: BucketItem) {
    // Other row types are ignored. Each call builds a fresh adapter and layout manager, so
    // rebinding replaces the previous list and its scroll position.
    if (discoverRow !is CityGuideBucketItem) return

    binding.carouselBucketTitle.text = discoverRow.bucket.title

    val cardAdapter = CityGuideAdapter()

    binding.carouselBucketRecyclerView.layoutManager =
        LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }

    // A null guide list leaves the new adapter with its default cities.
    discoverRow.bucket.cityGuides?.let { cardAdapter.cities = it }

    binding.carouselBucketRecyclerView.adapter = cardAdapter
    // onCardClicked is read at click time, so assigning it after binding still takes effect.
    cardAdapter.onCityClick = { city -> onCardClicked(city) }
  }
}

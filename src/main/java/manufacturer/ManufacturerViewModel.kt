package manufacturer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.itemlist.CarouselItems
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsV2Request
import kotlinx.coroutines.launch

/**
 * The manufacturer tab's items: [load] fetches the list from the backend; a search phrase
 * ([query]) narrows the feed to the items whose name holds the phrase, ignoring case.
 */
class ManufacturerViewModel : ViewModel() {

    val isLoading = MutableLiveData(false)

    /** The list to show: all items, or the search results while a phrase is set. */
    val items = MutableLiveData<List<CarouselItems>>()

    /** True when the last load failed. */
    val failed = MutableLiveData(false)

    var query: String? = null
        private set

    fun resetFilters() {
        query = null
    }

    fun search(api: ApiService, phrase: String) {
        query = phrase
        load(api)
    }

    fun load(api: ApiService) {
        isLoading.value = true
        viewModelScope.launch {
            val response = runCatching { api.getManufacturerItems(ManufacturerItemsV2Request()) }.getOrNull()
            val body = response?.body()
            failed.value = body == null
            if (body != null) {
                val phrase = query
                val elements = if (phrase.isNullOrBlank()) {
                    body.items
                } else {
                    body.items.filter { (it as? BaseItemMnuV2)?.itemName?.contains(phrase, ignoreCase = true) == true }
                }
                items.value = elements.map { CarouselItems(it) }
            }
            isLoading.value = false
        }
    }
}

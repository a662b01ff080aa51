package app.compose.screens

import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** View model of the badges screens; keeps the items that [ItemSaveJob] saves. */
open class ArticleHandler : ViewModel() {
    /** True while an action of the screen is being handled. */
    @JvmField
    var isHandling: Boolean = false

    /** The badge whose details the screen asks for; -1 while none is. */
    val requestedBadge = MutableStateFlow(-1)

    private val _savedItems = MutableStateFlow<List<Item>>(emptyList())
    val savedItems: StateFlow<List<Item>> = _savedItems.asStateFlow()

    /** Saves [item], replacing an earlier copy with the same id. */
    fun saveItem(item: Item) {
        _savedItems.value = _savedItems.value.filterNot { it == item } + item
    }
}

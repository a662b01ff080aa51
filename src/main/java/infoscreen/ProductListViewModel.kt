package infoscreen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/** One section of an info screen: titles and texts as string resources, one text per title. */
data class InfoSection(val titleRes: List<Int>?, val textRes: List<Int>?, val hasFooter: Boolean? = null)

/** The sections an info screen shows. */
data class InfoDetails(val sections: List<InfoSection>?)

/**
 * State of an info screen: its sections and the one the user picked (by index). The footer
 * clicks ask for contact with support, for the picked section or the first one.
 */
class ProductListViewModel : ViewModel() {
    var details: InfoDetails? by mutableStateOf(null)
    var selectedId: Int? by mutableStateOf(null)

    /** Called with the section whose footer was clicked; the host opens contact support. */
    var onContactSupport: (InfoSection?) -> Unit = {}

    val selectedSection: InfoSection?
        get() = selectedId?.let { details?.sections?.getOrNull(it) }

    fun onFooterClick() = onContactSupport(details?.sections?.firstOrNull())

    fun onSelectedFooterClick() = onContactSupport(selectedSection)
}

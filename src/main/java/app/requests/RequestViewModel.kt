package app.requests

import S7.EventLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A screen's view model that sends requests: whether one is running ([isLoading], shown through
 * [loadingState]) and the errors that failed requests leave for the screen ([errorEvents], each an
 * ErrorEvent delivered once).
 */
open class RequestViewModel : ViewModel() {
    var isLoading: Boolean = false
    val loadingState = MutableStateFlow(false)
    val errorEvents = EventLiveData()
}

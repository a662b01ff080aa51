package destination

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** State of the item question screen: the answer the user is typing. */
class DestinationViewModel : ViewModel() {
    private val _answer = MutableStateFlow("")
    val answer: StateFlow<String> = _answer

    fun setAnswer(value: String) {
        _answer.value = value
    }
}

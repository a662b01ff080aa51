/*
 * Holds the state of the charity document screen: three live data holders, each built by a lazy
 * factory and read at once, plus the URL, document type and order id read from the saved state
 * handle.
 */
package app.charity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.serializers.SerializerFactory as c_2
import com.app.tgtg.model.remote.OrderId

class CharityDocumentsViewModel(
    state: SavedStateHandle,
    val repository: CharityRepository,
) : ViewModel() {

    val documentLiveDataLazy = lazy(c_2(29))
    /**
     * Reading .value forces each lazy while the view model is built, and the cast throws unless
     * the factory returned a MutableLiveData.
     */
    val documentLiveData = documentLiveDataLazy.value as MutableLiveData<Any>
    val fileLiveDataLazy = lazy(DefaultValueFactory(0))
    val fileLiveData = fileLiveDataLazy.value as MutableLiveData<Any>
    val downloadLiveDataLazy = lazy(DefaultValueFactory(1))
    val downloadLiveData = downloadLiveDataLazy.value as MutableLiveData<Any>
    val url = state.get<String>("URL")
    val type = state.get<DocumentType>("TYPE")
    val orderId = state.get<OrderId>("ORDER_ID")?.value
}

package y7

import com.app.tgtg.model.remote.OrderId

/**
 * One question of the satisfaction survey about an order: the order, the step the survey is at
 * ([viewState]), the item asked about, the user's words ([experience]) and score ([direction],
 * 0 to 10; null until answered). [canComment] lets the survey ask for words after the score.
 */
class NpsItem(
    val orderId: OrderId,
    var viewState: ViewState,
    val itemName: String,
    var experience: String?,
    val canComment: Boolean,
) {
    var direction: Int? = null
}

/** The steps of the satisfaction survey, as analytics names them. */
enum class ViewState(private val eventValue: String) {
    ViewStateRating("Rating"),
    ViewStateCompleted("Completed");

    fun toEventValue(): String = eventValue
}

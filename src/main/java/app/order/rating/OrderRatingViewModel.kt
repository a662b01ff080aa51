/*
 * Holds the state of an order rating screen. The order and the starting rating are read from the
 * saved state, and from them construction fixes whether the user is returning, the currency symbol
 * and the shared question list. buildQuestions rebuilds the ordered questions whenever ratingState
 * changes, and questionsFlow publishes them. Each click handler writes one answer into its own
 * MutableStateFlow. Because the questionsFlow initializer calls buildQuestions, every property
 * that buildQuestions reads must be declared above questionsFlow.
 */
package app.order.rating

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventTrackingManager
import app.callbacks.RatingQuestion
import app.experiments.Experiment
import app.experiments.ExperimentManager
import app.experiments.FootfallVariant
import app.experiments.isVariant
import app.order.redeem.OrderRepository
import com.app.tgtg.model.local.RatingReasons
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.Currency

class OrderRatingViewModel(
    val savedStateHandle: SavedStateHandle,
    val orderRepository: OrderRepository,
    val experimentManager: ExperimentManager,
    val eventTrackingManager: EventTrackingManager
) : ViewModel() {

    /**
     * Read from the saved state on every access, so it is null whenever the "order" key is absent.
     */
    val order: Order? get() = savedStateHandle.get<Order>("order")
    private val rating get() = savedStateHandle.get<Int>("rating") ?: 0

    /**
     * Evaluated once, at construction. It is true when the repository lists another order, with a
     * different orderId, from the same store as this one. It is false when the repository's orders
     * list is null or no such order exists.
     */
    val isReturningUser = orderRepository.orders?.any { brief ->
        brief.briefStoreInfo?.storeId == order?.storeId && brief.orderId != order?.orderId
    } ?: false

    /**
     * Empty string when the order, its total price or its currency is missing.
     */
    val currencySymbol = order?.totalPrice?.currency?.let {
        Currency.getInstance(it).symbol
    } ?: ""

    /**
     * Seeded once from the saved rating, which defaults to 0 when the key is missing; later
     * changes to the saved "rating" key do not reach it.
     */
    val ratingState = MutableStateFlow(rating)

    val ratingStateFlow = ratingState.asStateFlow()

    /**
     * Built once and added before or after the rating-specific questions by buildQuestions. The
     * third entry is null only when isExcludedFromExpenseRating is exactly true, so a null order
     * or a null flag keeps HOW_MUCH_SPENT.
     */
    private val questionList = arrayListOf<RatingQuestion?>(
        if (isReturningUser) RatingQuestion.RETURNING_USER
        else RatingQuestion.SHOPPED_BEFORE,
        RatingQuestion.BOUGHT_ANYTHING_ELSE,
        if (order?.isExcludedFromExpenseRating != true) RatingQuestion.HOW_MUCH_SPENT else null,
        RatingQuestion.BUY_AGAIN
    )

    /**
     * Starts eagerly in viewModelScope with the list for the saved rating, so value is usable at
     * once, and it recomputes on every new ratingState value.
     */
    val questionsFlow = ratingState.map {
        buildQuestions(it)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        buildQuestions(rating)
    )

    /**
     * With no replay and no buffer, an emit made while nothing collects eventFlow is dropped
     * rather than stored.
     */
    val eventChannel = MutableSharedFlow<Unit>()
    val eventFlow = eventChannel.asSharedFlow()

    val answersState = MutableStateFlow<List<RatingReasons>>(emptyList())
    /**
     * Each public name here is the same mutable object as its State field, not a read-only view,
     * so a write through either name is seen through both.
     */
    val answers = answersState

    val selectedRatingState = MutableStateFlow<Int?>(null)
    val selectedRating = selectedRatingState

    val commentState = MutableStateFlow<Int?>(null)
    val comment = commentState

    val reasonState = MutableStateFlow<RatingReasons?>(null)
    val reason = reasonState

    val imageState = MutableStateFlow<RatingReasons?>(null)
    val image = imageState

    val textState = MutableStateFlow("")
    val text = textState

    val contactState = MutableStateFlow<Boolean?>(null)
    val contact = contactState

    val dateState = MutableStateFlow<Boolean?>(null)
    val date = dateState

    val flagState = MutableStateFlow<Boolean?>(null)
    val flag = flagState

    val priceState = MutableStateFlow<Boolean?>(null)
    val price = priceState

    val noteState = MutableStateFlow("")
    val note = noteState

    /** The order being rated, from the screen's arguments. */
    @JvmName("currentOrder")
    fun getOrder(): Order? = order

    /** The analytics that the rating is reported to. */
    val tracker: EventTrackingManager get() = eventTrackingManager

    /**
     * Each handler only overwrites one state, with the pairing fixed here; for example, the
     * service rating goes into comment and the service quality pick goes into image.
     */
    fun onContentRatingClicked(rating: Int) { selectedRating.value = rating }

    fun onQualityClicked(picked: RatingReasons) { reason.value = picked }

    fun onServiceRatingClicked(rating: Int) { comment.value = rating }

    fun onServiceQualityClicked(picked: RatingReasons) { image.value = picked }

    /**
     * flag also gates HOW_MUCH_SPENT in isQuestionVisible, which shows that question only after
     * onExtraClicked.
     */
    fun onExtraClicked() { flag.value = true }

    fun onNoExtraClicked() { flag.value = false }

    fun onAmountChanged(amount: String) { note.value = amount }

    fun onSurpriseBagClicked() { date.value = true }

    fun onNoSurpriseBagClicked() { date.value = false }

    fun onPriceClicked() { price.value = true }

    fun onPriceNoClicked() { price.value = false }

    fun onContactedClicked() { contact.value = true }

    fun onNoContactedClicked() { contact.value = false }

    /** Picks [answer] among the positive answers, or drops it when it was picked. */
    fun onPositiveClicked(answer: Any?) {
        // Null and any answer that is not a RatingReasons are ignored. Toggle example: with
        // answers [A], clicking A gives [], and then clicking B gives [B].
        val picked = answer as? RatingReasons ?: return
        answers.value = if (picked in answers.value) answers.value - picked else answers.value + picked
    }

    fun updateText(value: String) { text.value = value }

    fun isQuestionVisible(index: Int): Boolean {
        // HOW_MUCH_SPENT shows only while flag is true. Every other question, a null entry or an
        // index past the end counts as visible.
        return when (questionsFlow.value.getOrNull(index)) {
            RatingQuestion.HOW_MUCH_SPENT -> flag.value == true
            else -> true
        }
    }

    fun buildQuestions(ratingValue: Int): List<RatingQuestion?> {
        // Ratings above 3 get only EXPERIENCE. Ratings of 3 and below, including the default 0,
        // get the four bag and collection questions.
        var questions = if (ratingValue > 3) {
            listOf<RatingQuestion?>(RatingQuestion.EXPERIENCE)
        } else {
            listOf<RatingQuestion?>(
                RatingQuestion.BAG_CONTENT,
                RatingQuestion.WHAT_WRONG_BAG,
                RatingQuestion.COLLECTION,
                RatingQuestion.WHAT_WRONG_COLLECTION
            )
        }

        // When the order has a non-blank invitationId, only the rating-specific questions are
        // returned. Example: rating 2 with no invitation and without the FOOTFALL_LAST variant
        // gives the four rating questions followed by the four questionList entries, eight in all,
        // one of which may be null.
        if (order?.invitationId.isNullOrBlank()) {
            // The experiment variant decides whether the shared questions come before or after the rating-specific ones
            val variant = experimentManager.getVariant(Experiment.APP_CC_QUANTIFY_FOOTFALL)
            // FOOTFALL_LAST puts questionList first, so rating 5 gives the questionList entries
            // and then EXPERIENCE; a null variant or any other variant puts questionList after.
            questions = if (variant != null && isVariant(variant, FootfallVariant.FOOTFALL_LAST.value)) {
                questionList + questions
            } else {
                questions + questionList
            }
        }

        return questions
    }
}

package purchaseflow

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.UserData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The post-purchase flow shared by PostPurchaseActivity and its fragments. The purchase details
 * arrive as the activity's extras (in [savedState]); each step asks for one thing and then calls
 * [goToNextStep], which hands the following step to the activity through [step].
 */
class ArchiveHandler(
    val savedState: SavedStateHandle,
    private val userRepository: UserRepository,
) : ViewModel() {

    /** The same saved state, under the name the success screens use. */
    val state: SavedStateHandle get() = savedState

    val user: UserData get() = userRepository.getUser()

    private var current: PostPurchaseStep? = null
    // Buffered, so a step asked for before the activity collects is not lost.
    private val steps = Channel<PostPurchaseStep>(Channel.UNLIMITED)
    val step: Flow<PostPurchaseStep> = steps.receiveAsFlow()

    val isManufacturerItem: Boolean get() = savedState.get<Boolean>("IS_MANUFACTURER_ITEM") == true

    val manufacturerItemId: String? get() = savedState.get<String>("MANUFACTURER_ITEM_ID")

    /** Moves on from the success screen to the first step, or from a step to the next; END stays. */
    fun goToNextStep() {
        if (current == PostPurchaseStep.END) return
        val next = current?.let { PostPurchaseStep.entries[it.ordinal + 1] } ?: PostPurchaseStep.ADD_EMAIL
        current = next
        steps.trySend(next)
    }

    fun onPhoneNumberSaved() = goToNextStep()

    fun isGift(): Boolean = savedState.get<Boolean>("IS_GIFT") == true

    /** A purchase of a magic-bag (MNU) item: its end alert carries the order details. */
    fun isMnuPurchase(): Boolean = savedState.get<Boolean>("IS_MNU_PURCHASE") == true

    fun mnuOrderDetails(): Parcelable? = savedState.get<Parcelable>("MNU_ORDER_DETAILS")

    /** The item recommended on the success page, once it has loaded. */
    var recommendedItemId: String? = null

    /** Set when the success page was left through the recommended item's card. */
    var isCardShown = false

    fun hasRecommendation(): Boolean = recommendedItemId != null

    companion object {
        /** Leaves the success page for the first step. */
        @JvmStatic
        fun refresh(handler: ArchiveHandler) = handler.goToNextStep()
    }
}

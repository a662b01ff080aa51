/*
 * Forwards values to one stored callback, and the integer kind fixed at construction selects the
 * cast and the value that is passed on. Kinds 0 to 14 cast the argument to one type, forward it or
 * a value taken from it, and return Unit. Every other kind, including negative ones, treats the
 * argument as a Throwable and returns the callback's result after filtering it by message.
 */
package app.ui.compose

import app.common.ShareData
import app.discoveritems.DiscoverItem
import app.order.redeem.ReferralCount
import com.app.tgtg.model.local.RatingReasons
import com.app.tgtg.model.remote.badge.BadgeCTADestination
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.specialrewards.SpecialReward

class CallbackDispatcher(
    val kind: Int,
    val callback: (Any?) -> Any?,
) : (Any?) -> Any? {
    /**
     * If the argument is null or is the wrong type for the kind, the cast throws before callback
     * is reached.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> invokeNotificationPrompted(p1 as DiscoverItem)
        1 -> invokeBind(p1 as Int)
        2 -> invokePaginationThreshold(p1 as Int)
        3 -> invokeCtaClick(p1 as com.app.tgtg.model.remote.badge.BadgeCTADestination)
        4 -> invokeDirections(p1 as com.app.tgtg.model.remote.item.StoreInformation)
        5 -> invokeContactStoreClick(p1 as com.app.tgtg.model.remote.item.StoreInformation)
        6 -> invokeItemDetailsRequest(p1 as com.app.tgtg.model.remote.item.response.BasicItem)
        7 -> invokeOpen(p1 as Boolean)
        8 -> invokeNavigate(p1 as Int)
        9 -> invokeReasonClick(p1 as com.app.tgtg.model.local.RatingReasons)
        10 -> invokeFeedbackChanged(p1 as String)
        11 -> invokeRequestLocation(p1 as Int)
        12 -> invokeBadgeClicked(p1 as com.app.tgtg.model.remote.specialrewards.SpecialReward)
        13 -> invokeShareClicked(p1 as ShareData)
        14 -> invokeCopy(p1 as String)
        else -> invokeMessageCallback(p1 as Throwable)
    }
    private fun invokeNotificationPrompted(item: DiscoverItem): Unit {
        callback(item)
        
    }
    private fun invokeBind(position: Int): Unit {
        callback(position)
        
    }
    private fun invokePaginationThreshold(position: Int): Unit {
        callback(position)
        
    }
    private fun invokeCtaClick(destination: BadgeCTADestination): Unit {
        callback(destination)
        
    }
    private fun invokeDirections(info: StoreInformation): Unit {
        callback(info)
        
    }
    private fun invokeContactStoreClick(info: StoreInformation): Unit {
        callback(info)
        
    }
    private fun invokeItemDetailsRequest(basicItem: BasicItem): Unit {
        // Only the item's store is forwarded, not the BasicItem itself.
        callback(basicItem.store)
        
    }
    private fun invokeOpen(loading: Boolean): Unit {
        callback(loading)
        
    }
    private fun invokeNavigate(id: Int): Unit {
        callback(id)
        
    }
    private fun invokeReasonClick(reason: RatingReasons): Unit {
        callback(reason)
        
    }
    private fun invokeFeedbackChanged(feedback: String): Unit {
        // Input of 1024 characters or more is ignored.
        if (feedback.length < 1024) {
            // Example: a 1023-character string reaches callback, a 1024-character string does not,
            // and an empty string does.
            callback(feedback)
        }
        
    }
    private fun invokeRequestLocation(reason: Int): Unit {
        callback(reason)
        
    }
    private fun invokeBadgeClicked(reward: SpecialReward): Unit {
        callback(reward)
        
    }
    private fun invokeShareClicked(shareData: ShareData): Unit {
        // shareData must be a ReferralCount or the cast throws ClassCastException. The template
        // turns the code into a String, so a null code would arrive as the text null.
        callback(
            "${(shareData as ReferralCount).code}"
        )
        
    }
    private fun invokeCopy(referralLink: String): Unit {
        callback(
            referralLink
        )
        
    }
    /**
     * The result is null when callback throws, returns null or returns a non-Throwable, because
     * runCatching also catches the failed cast. Example: for IOException("disk"), a result with
     * message "disk" or "java.io.IOException: disk" is kept, and one with message "retry" gives
     * null.
     */
    private fun invokeMessageCallback(throwable: Throwable): Throwable? = 
        kotlin.runCatching { callback(throwable) as Throwable }.let { result ->
            result.getOrNull()?.takeIf {
                // Keeps the created exception only if it carries the original message.
                throwable.message == it.message || it.message == throwable.toString()
            }
        }
}

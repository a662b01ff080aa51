/*
 * RecyclerView adapter over the coupons and share date given through its setters. Each row is a
 * centred, padded TextView built in code, with a width taken from itemWidth when the holder is
 * created. Binding shows either the claimed text or the share-by text, both formatted with the
 * share date.
 */
package invitefriends

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.CouponCodeState
import com.app.tgtg.model.remote.user.response.UserReferralCoupon

/** The user's referral vouchers side by side, each [itemWidth] wide, with the date to share them by. */
class VoucherAdapter(private val context: Context) : RecyclerView.Adapter<VoucherAdapter.Holder>() {

    /** The width of one voucher in pixels. */
    var itemWidth: Float = 0f

    /**
     * Stays "" until setShareDate is called, so rows bound before that format an empty date.
     */
    private var shareDate: String = ""
    private var coupons: List<UserReferralCoupon> = emptyList()

    fun setShareDate(date: String) {
        shareDate = date
    }

    fun setCoupons(coupons: List<UserReferralCoupon>) {
        this.coupons = coupons
    }

    override fun getItemCount(): Int = coupons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = TextView(context).apply {
            gravity = Gravity.CENTER
            // These paddings are raw pixels, not dp.
            setPadding(32, 48, 32, 48)
            setBackgroundResource(R.color.backgroundColorLightPrimary)
        }
        // A width of 0 or less fills the parent; otherwise it is truncated, so 240.7f gives 240
        // px.
        view.layoutParams = RecyclerView.LayoutParams(
            if (itemWidth > 0) itemWidth.toInt() else ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // CLAIMED selects the claimed text; every other state gets the share-by text.
        val claimed = coupons[position].state == CouponCodeState.CLAIMED
        holder.text.text = context.getString(
            if (claimed) R.string.invite_friends_voucher_claimed else R.string.invite_friends_voucher_share_by,
            shareDate,
        )
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}

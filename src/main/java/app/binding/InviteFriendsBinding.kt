/*
 * Holds the invite-friends screen's views: close button, error view, scroll container, headline,
 * subtitle, amount text, voucher list and invite button. The constructor receives them already
 * found, and inflate is the one place that looks them up. Adding a view therefore means extending
 * the parameter list and the argument list at the same position.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** Views of the invite-friends screen (layout activity_invite_friends_v25). */
class InviteFriendsBinding(
    @JvmField val root: View,
    @JvmField val closeButton: ImageView,
    @JvmField val errorView: View,
    @JvmField val scrollView: ScrollView,
    @JvmField val headlineText: TextView,
    @JvmField val subtitleText: TextView,
    @JvmField val amountText: TextView,
    @JvmField val voucherList: RecyclerView,
    @JvmField val inviteButton: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): InviteFriendsBinding {
            // Inflated detached, with no parent. Arguments are positional, so two views of the
            // same type passed in swapped order would compile and land in each other's fields.
            val root = inflater.inflate(R.layout.activity_invite_friends_v25, null, false)
            return InviteFriendsBinding(
                root,
                root.findViewById(R.id.closeButton),
                root.findViewById(R.id.errorView),
                root.findViewById(R.id.scrollView),
                root.findViewById(R.id.headlineText),
                root.findViewById(R.id.subtitleText),
                root.findViewById(R.id.amountText),
                root.findViewById(R.id.voucherList),
                root.findViewById(R.id.inviteButton),
            )
        }
    }
}

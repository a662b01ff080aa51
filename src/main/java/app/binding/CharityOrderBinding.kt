package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.app.tgtg.R

/**
 * The charity order screen (layout orders_charity_order): toolbar, the order's content, the
 * collect slider, the redeem bottom sheet, and the overlays shown over them.
 */
class CharityOrderBinding(val root: View) {
    val orderRoot: View = root
    val toolbar: ToolbarBinding = ToolbarBinding(root.findViewById(R.id.orders_co_toolbar))
    val contentContainer: View = root.findViewById(R.id.orders_co_content_container)
    val contentLayout: LinearLayout = root.findViewById(R.id.orders_co_content_layout)
    val composeView: ComposeView = root.findViewById(R.id.orders_co_compose_view)
    val collectLayout: CollectBinding = CollectBinding(root.findViewById(R.id.orders_co_collect_layout))
    val swipeHint: View = root.findViewById(R.id.orders_co_swipe_hint)
    val copiedTooltip: View = root.findViewById(R.id.orders_co_copied_tooltip)
    val loadingContainer: View = root.findViewById(R.id.orders_co_loading_container)
    val bottomSheet: BottomSheetBinding = BottomSheetBinding(root.findViewById(R.id.orders_co_bottom_sheet))
    val waitingRoomSection: WaitingRoomBinding = WaitingRoomBinding(root.findViewById(R.id.co_waiting_room_section))
    val noteLayout: NoteBinding = NoteBinding(root.findViewById(R.id.co_note_layout))
    val redeemLayout: RedeemBinding = RedeemBinding(root.findViewById(R.id.orders_co_redeem_layout))
    val overlay: View = root.findViewById(R.id.orders_co_overlay)
    val animationOverlay: View = root.findViewById(R.id.orders_co_animation_overlay)
    val introOverlay: View = root.findViewById(R.id.orders_co_intro_overlay)

    /** The note the order's redeem code is written into. */
    class NoteBinding(val root: View) {
        val noteInput: android.widget.EditText = root.findViewById(R.id.co_note_input)
    }

    class ToolbarBinding(val root: View) {
        val ivToolbarBack: ImageButton = root.findViewById(R.id.orders_co_toolbar_back)
        val tvToolbarTitle: TextView = root.findViewById(R.id.orders_co_toolbar_title)
    }

    /** The slider the user swipes to collect the order. */
    class CollectBinding(val root: View) {
        val swipeSlider: SeekBar = root.findViewById(R.id.orders_co_swipe_slider)
        val swipeHint: View = root.findViewById(R.id.orders_co_swipe_hint)
        val expandedContent: View = root.findViewById(R.id.orders_co_expanded_content)
        val successContainer: LinearLayout = root.findViewById(R.id.orders_co_success_container)
        /** The slider and its hint, hidden once the collection is confirmed. */
        val actionContainer: View = root.findViewById(R.id.orders_co_action_container)
        val lottieAnimation: com.airbnb.lottie.LottieAnimationView = root.findViewById(R.id.orders_co_lottie_animation)
        val imClose: View = root.findViewById(R.id.orders_co_close)
    }

    /**
     * The redeem sheet's parts: the countdown's tap-to-collect, the confirmation with the order id's
     * last four characters, and its loading.
     */
    class RedeemBinding(val root: View) {
        val headerLayout: View = root.findViewById(R.id.orders_co_redeem_header)
        val confirmationLayout: View = root.findViewById(R.id.orders_co_confirmation_layout)
        val bigOrderIdRedeem: TextView = root.findViewById(R.id.orders_co_big_order_id_redeem)
        val orderRedeemer: LinearLayout = root.findViewById(R.id.orders_co_order_redeemer)
        val slideLayout: View = root.findViewById(R.id.orders_co_slide_layout)
        val loadingView: View = root.findViewById(R.id.orders_co_redeem_loading)
        val tapToCollectBtn: View = root.findViewById(R.id.orders_co_tap_to_collect)
    }

    /** The waiting room link with the time left until it opens. */
    class WaitingRoomBinding(val root: View) {
        val timerText: TextView = root.findViewById(R.id.co_waiting_room_timer)
    }

    class BottomSheetBinding(val bottomSheetContainer: View) {
        val redeemContent: View = bottomSheetContainer.findViewById(R.id.orders_co_redeem_content)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CharityOrderBinding =
            CharityOrderBinding(inflater.inflate(R.layout.orders_charity_order, null, false))
    }
}

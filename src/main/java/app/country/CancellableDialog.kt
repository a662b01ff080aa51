package app.country

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import W7.InstagramButtonInfo
import com.app.tgtg.R

/**
 * Asks what to share to Instagram: the user's impact ([onShareImpact]) or the bought item
 * ([onShareItem]); each button carries the icon of the Instagram share [targets]. Cancelling it
 * goes to [cancelListener].
 */
class CancellableDialog(
    context: Context,
    private val targets: List<InstagramButtonInfo>,
    private val onShareImpact: Runnable,
    private val onShareItem: Runnable,
    cancelListener: DialogInterface.OnCancelListener,
) : Dialog(context) {

    init {
        setOnCancelListener(cancelListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        buttons.addView(button(R.string.share_to_instagram_impact, onShareImpact))
        buttons.addView(button(R.string.share_to_instagram_item, onShareItem))
        setContentView(buttons)
    }

    private fun button(label: Int, action: Runnable) = Button(context).apply {
        setText(label)
        setCompoundDrawablesWithIntrinsicBounds(targets.firstOrNull()?.icon, null, null, null)
        setOnClickListener {
            dismiss()
            action.run()
        }
    }
}

package app.deeplink2

import android.os.Handler
import android.os.Looper
import android.view.View
import app.common.DimensionUtils
import androidx.fragment.app.Fragment
import databinding.ItemViewBinding
import deeplink.PopupTypeCompanion
import itemmodules.SoldOutFavoriteRunnable

/**
 * Callbacks with no result, picked by [kind], for the targets that hand them out (the same kinds
 * as the shared callbacks of deeplink.PopupTypeCompanion):
 * - 5: the item screen's favourite listener ([target] its binding, the argument the new state):
 *   both hearts show it, and the sold-out heart too while the sold-out notice shows;
 * - 27: the order-confirmed e-mail job's error handler ([target] the add-e-mail page): the
 *   error is shown.
 * Any other kind is one of the other shared callbacks (28: the donation page's continue button;
 * 29: the donation image's settle animation on the purchase success page), run by
 * deeplink.PopupTypeCompanion.
 */
class SwitchAction(private val target: Any?, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (kind) {
            5 -> {
                val binding = target as ItemViewBinding
                val isFavorite = argument as Boolean
                if (binding.soldOutView.visibility == View.VISIBLE) {
                    val soldOut = binding.soldOutView
                    soldOut.binding.favoriteIcon.setIsFavorite(isFavorite, true)
                    Handler(Looper.getMainLooper()).postDelayed(
                        SoldOutFavoriteRunnable(soldOut, isFavorite, 0),
                        if (isFavorite) 2000L else 0L,
                    )
                }
                binding.favoriteIcon.setIsFavorite(isFavorite, true, true)
            }
            27 -> {
                val fragment = target as Fragment
                DimensionUtils.showError(fragment.requireContext(), argument as Throwable)
            }
            else -> PopupTypeCompanion(target, kind).invoke(argument)
        }
    }
}

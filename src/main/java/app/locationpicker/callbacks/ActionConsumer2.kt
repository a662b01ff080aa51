/*
 * Runs one of three callbacks chosen by actionType, and casts target and the argument to the types
 * that branch needs. value plays a different role in each branch: an animation end value, an index
 * into the country list, or a rating.
 */
package app.locationpicker.callbacks

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.util.Consumer
import app.animation.ProgressAnimationListener
import app.country.CountryListAdapter
import com.app.tgtg.customview.npsratingview.NpsRatingView
import com.app.tgtg.model.remote.Country

class ActionConsumer2(
    val target: Any,
    val value: Int,
    val actionType: Int,
) : Consumer<Any> {
    override fun accept(o: Any) {
        when (actionType) {
            0 -> {
                val values = IntArray(2)
                val controller = target as LocationPickerController
                o as Animator
                values[0] = controller.sheetBehavior!!.F()
                values[1] = value
                // Animates from the result of the sheet behavior's F() up or down to value over
                // 200 ms, and sends each frame to ProgressAnimationListener with code 3.
                val animator = ValueAnimator.ofInt(*values)
                animator.addUpdateListener(ProgressAnimationListener(controller, 3))
                animator.setDuration(200L).start()
            }


            1 -> {
                val adapter = target as CountryListAdapter
                o as View
                // value is used as a position in countries, and the selected iso is stored before
                // notifyDataSetChanged so that rebound rows see the new selection; the listener is
                // told last.
                adapter.selectedIso = (adapter.countries[value] as Country).iso
                adapter.notifyDataSetChanged()
                adapter.onCountrySelected(adapter.selectedIso)
            }

            else -> {
                // Every actionType other than 0 and 1 falls here, and a mismatched target type
                // throws ClassCastException.
                val view = target as NpsRatingView
                o as Animator
                view.isAnimating = false
                view.parentRatingCallback.onRatingChanged(value)
                view.binding.root().visibility = View.GONE
            }
        }
    }
}

package screens

import android.app.Activity
import android.view.View
import com.app.tgtg.R
import com.google.android.material.snackbar.Snackbar

/** After a rating that says the food was not fresh: thanks the user, over [anchor]. */
fun showRatingPopup(activity: Activity, anchor: View) {
    Snackbar.make(anchor, activity.getString(R.string.orders_rating_not_fresh), Snackbar.LENGTH_LONG).show()
}

package app.country

import android.app.Activity
import android.view.Gravity
import app.order.redeem.DatabaseHelper
import com.app.tgtg.model.remote.Country

/**
 * Opens the list of sign-up countries over a screen ([CountryPopup]) and hands the tapped country
 * to the caller; the list closes on a pick.
 */
class CountryPicker(private val databaseHelper: DatabaseHelper) {

    fun show(activity: Activity, onCountryPicked: (Country?) -> Unit) {
        val countries = ArrayList(databaseHelper.getCountries())
        var popup: CountryPopup? = null
        popup = CountryPopup(activity, countries) { countryId ->
            onCountryPicked(countries.firstOrNull { it.countryId == countryId })
            popup?.dismiss()
        }
        popup.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
    }
}

/*
 * Shows a focusable popup listing the given countries by display name and reports the tapped
 * country's id to the listener. The row texts are built in the same order as the countries list,
 * so a row position indexes straight back into that list. When the listener is null, taps do
 * nothing.
 */
package app.country

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country
import picker.CountrySelectionListener

class CountryPopup(
    context: Context?,
    private val countries: ArrayList<Country>,
    listener: CountrySelectionListener?,
) : PopupWindow(context) {
    private val listener: CountryListener? = listener

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.country_popup, null)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        elevation = 20f
        isFocusable = true

        val countriesDescriptions = arrayListOf<String>().apply {
            countries.forEach {
                add(it.displayName)
            }
        }

        // Requires a non-null context, since it is force-unwrapped here.
        val arrayAdapter = ArrayAdapter(context!!, R.layout.create_country_list_item, countriesDescriptions)
        contentView.findViewById<ListView>(R.id.countriesListView).apply {
            adapter = arrayAdapter
            setOnItemClickListener { _, _, position, _ ->
                this@CountryPopup.listener?.onCountrySelected(countries[position].countryId)
            }
        }
    }
}

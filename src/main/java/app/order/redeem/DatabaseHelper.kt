package app.order.redeem

import android.content.Context
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.modelJson
import kotlinx.serialization.builtins.ListSerializer

/** The app's local reference data: the countries that sign-up can pick from (res/raw). */
class DatabaseHelper(private val context: Context) {

    private val countryList: List<Country> by lazy {
        val text = context.resources.openRawResource(R.raw.direpos_countries).bufferedReader().use { it.readText() }
        modelJson.decodeFromString(ListSerializer(Country.serializer()), text)
    }

    fun getCountries(): List<Country> = countryList
}

package picker

/** Gets the id of the country picked in a country list. */
fun interface CountrySelectionListener {
    fun onCountrySelected(countryId: String)
}

package co2

/** What the CO2e saved equals in everyday terms, each a layer of the profile's CO2e animation. */
enum class Co2Equivalent(val layerName: String) {
    ELECTRICITY("electricity"),
    CHARGES("charges"),
    COFFEE("coffee"),
    SHOWER("shower"),
}

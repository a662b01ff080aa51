package app.country

/** ISO 3166 country codes the app tells apart (its toString is the code). */
enum class CountryCode {
    AT,
    BE,
    DE,
    DK,
    ES,
    FR,
    IT,
    NL,
    PT,
}

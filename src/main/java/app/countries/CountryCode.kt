package app.countries

/** The countries whose postal addresses the address card lays out in their own way. */
enum class CountryCode {
    At,
    Dl,
    Fi,
    Se,
    Nl,
    No,
}

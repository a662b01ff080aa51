package map

/** The actions of the browse map's location and no-result errors, one per place the map raises them. */
object ErrorMessageProvider {
    @JvmField val FINDING_LOCATION = errors.ErrorMessageProvider(20)
    @JvmField val MAP_CLUSTERS = errors.ErrorMessageProvider(21)
    @JvmField val MAP_CLUSTERS_LOCATION = errors.ErrorMessageProvider(22)
    @JvmField val MAP_SHEET = errors.ErrorMessageProvider(23)
    @JvmField val MAP_SHEET_LOCATION = errors.ErrorMessageProvider(24)
    @JvmField val MAP_SHEET_LOCATION_ERROR = errors.ErrorMessageProvider(25)
}

package app.analytics

/**
 * One item seen on screen: which item, where (source and origin), at which list position and
 * when. The id is set when the impression is stored.
 */
data class ImpressionEvent(
    val itemId: String?,
    val source: ImpressionSource,
    val origin: String? = null,
    val position: Int? = null,
    val deeplinkId: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
    var id: String = ""
)

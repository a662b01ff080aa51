package com.app.tgtg.model.local

/**
 * The collection time range of a search filter, as hours of the day from 0 to 24. The whole day
 * (0 to 24) means no time is chosen.
 */
data class CollectionTimeModel(
    var startHour: Float = DAY_START,
    var endHour: Float = DAY_END,
) {
    /** The two slider values, start then end. */
    val rawTimes: List<Float>
        get() = listOf(startHour, endHour)

    /** True when the range is narrower than the whole day. */
    val isActive: Boolean
        get() = startHour > DAY_START || endHour < DAY_END

    /** "HH:mm - HH:mm", e.g. "08:30 - 17:00". */
    override fun toString(): String = "${format(startHour)} - ${format(endHour)}"

    companion object {
        const val DAY_START = 0f
        const val DAY_END = 24f

        private fun format(hour: Float): String {
            val minutes = Math.round(hour * 60)
            return String.format(java.util.Locale.US, "%02d:%02d", minutes / 60, minutes % 60)
        }
    }
}

package profile

import editdata.DataType

/**
 * The branch of the edit-data screen's save rule for the field it edits: 1 for a field whose new
 * value only has to differ (email), 2 for the phone, 3 for the name, which needs both parts; 0 for
 * the fields the rule has no branch for.
 */
object PreferenceMapping {
    @JvmStatic
    fun switchIndex(type: DataType): Int = when (type) {
        DataType.EMAIL -> 1
        DataType.PHONE -> 2
        DataType.NAME -> 3
        else -> 0
    }
}

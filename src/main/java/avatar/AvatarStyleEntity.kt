package avatar

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The user's avatar as it is stored, per user, in the app settings: the symbol and its two colours
 * as ARGB ints.
 */
@Serializable
class AvatarStyleEntity {
    var backgroundColor: Int = 0
    var symbol: Int = 0
    var foregroundColor: Int = 0

    /** The symbol's index among the avatars. */
    val avatarIndex: Int get() = symbol

    /** The background colour, as ARGB. */
    val primaryColor: Int get() = backgroundColor

    /** The symbol's colour, as ARGB. */
    val secondaryColor: Int get() = foregroundColor

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        @JvmStatic
        fun fromJson(value: String): AvatarStyleEntity = json.decodeFromString(serializer(), value)
    }
}

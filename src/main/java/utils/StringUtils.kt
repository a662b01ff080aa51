package utils

/** Text checks of the post-purchase steps. */
object StringUtils {
    @JvmStatic
    fun isNullOrBlank(text: String?): Boolean = text.isNullOrBlank()
}

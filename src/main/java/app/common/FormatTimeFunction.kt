/*
 * A function object that formats milliseconds by delegating to formatMinutesAndSeconds.
 */
package app.common

object FormatTimeFunction : (Long) -> String {
    override fun invoke(millis: Long): String = formatMinutesAndSeconds(millis)
}

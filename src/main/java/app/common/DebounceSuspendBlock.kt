package app.common

import kotlinx.coroutines.delay

/**
 * Suspends for one second when the given [value] differs from [current].
 *
 * @param value The new [value] to be compared to the current.
 * @param current The [current] value.
 */
suspend fun debounceSuspendBlock(
    value: Long,
    current: Long
) {
    // Equal values return at once; any change costs a 1000 ms wait.
    if (value != current) {
        delay(1000L)
    }
}

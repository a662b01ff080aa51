package errors

/**
 * The button action of a location error on the list and map screens, one per place the error is
 * raised ([kind]). It captures nothing, so it has no screen to act on: the screen's own retry (pull
 * to refresh, a new location) reloads the content.
 */
class ErrorMessageProvider(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

package resultstate

/** The outcome of a request as a screen receives it. */
open class ResultState

/** A finished request: [isSuccess] tells whether it succeeded. */
class SuccessState(val isSuccess: Boolean) : ResultState()

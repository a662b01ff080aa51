package base

/**
 * Base of the full-screen flows that hand a result back to the screen that opened them (survey,
 * demographics). [holderId] names the activity; injection goes through the activity component.
 */
abstract class ResultHolder(holderId: Int) : ActivityHolder(holderId)

package extensions

/** True for a collection that holds at least one element. */
fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

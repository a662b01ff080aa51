package app.common

/** A two-argument callback of the lists: an entry and the view or adapter it came from. */
fun interface BiConsumerCallback {
    fun accept(arg0: Any, arg1: Any)
}

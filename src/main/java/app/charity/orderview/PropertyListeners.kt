package app.charity.orderview

/** Who hears each value that a [ListenerNotifyingProperty] is given. */
object PropertyListeners {
    val listeners: MutableList<(String?) -> Unit> = mutableListOf()
}

// Stand-ins for the location service client's listener types (not served): the key a listener
// is registered under, and an owner of listener registrations.
package listeners

data class ListenerKey(@JvmField val listener: Any, @JvmField val tag: String)

interface ListenerOwner {
    /** True when nothing is registered. */
    fun isEmpty(): Boolean
}

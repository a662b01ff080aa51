// Stand-in name for the Compose runtime's MutableState as the app's code names it.
package W

typealias MutableFlag<T> = androidx.compose.runtime.MutableState<T>

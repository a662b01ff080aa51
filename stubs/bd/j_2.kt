// Stand-in name: bd.j_2 is a coroutine channel, as the merged coroutine internals of the app's
// callback classes cast to it.
package bd

typealias j_2 = kotlinx.coroutines.channels.Channel<*>

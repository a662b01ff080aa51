// Forwarder for the form of kotlinx.coroutines' MutableStateFlow.update { value }:
// sets the state to [value] (through the library's own compare-and-set loop).
package kotlinx.coroutines.flow

fun <T> MutableStateFlow<T>.update(value: T) = update { value }

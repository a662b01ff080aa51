// Stand-in name: k2.a_2 is kotlinx.coroutines' CoroutineScope (a view model's viewModelScope).
package k2

typealias a_2 = kotlinx.coroutines.CoroutineScope

// Stand-in for another name of kotlin's four-argument function type, as the app's click
// handlers implement it.
package function

typealias ComposableFunction4<P1, P2, P3, P4, R> = (P1, P2, P3, P4) -> R

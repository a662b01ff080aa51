// Stand-in name for Compose ui's MeasurePolicy as the app's code names it.
package E0

typealias S_2 = androidx.compose.ui.layout.MeasurePolicy

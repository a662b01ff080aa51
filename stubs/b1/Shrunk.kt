// Stand-in names for Compose units: k_2 is LayoutDirection.
package b1

typealias k_2 = androidx.compose.ui.unit.LayoutDirection

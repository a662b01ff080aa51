// Stand-in name: P0.O_2 is the Compose TextStyle.
package P0

typealias O_2 = androidx.compose.ui.text.TextStyle

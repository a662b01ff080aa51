// Stand-in name: F.H0_2 is the Compose RowScope.
package F

typealias H0_2 = androidx.compose.foundation.layout.RowScope

// Stand-in name for foundation-layout's ColumnScope, the receiver of Column and Card content.
package F

typealias y_2 = androidx.compose.foundation.layout.ColumnScope

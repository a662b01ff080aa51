// Stand-in for the image loader's private measure policy of its image content: the content takes
// the smallest size its constraints allow, the painter node sizing it.
package coil.compose

import androidx.compose.ui.layout.MeasurePolicy

val UseMinConstraintsMeasurePolicy = MeasurePolicy { _, constraints ->
    layout(constraints.minWidth, constraints.minHeight) {}
}

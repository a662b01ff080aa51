// Stand-in name for constraintlayout-compose links as the app's code calls them (margin in
// dp as a float, then the defaults mask): F links a vertical anchorable to an anchor.
package G8

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object a_2 {
    @JvmStatic
    fun F(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, defaults: Int) =
        anchorable.linkTo(anchor, if (defaults and 2 != 0) 0.dp else margin.dp)
}

// Stand-in names for constraintlayout-compose parts: i_2 is ConstrainScope, j_2 a
// ConstrainedLayoutReference; on a scope c is the parent, e its start and g its end; on a
// reference c is the start anchor and e the end anchor.
package h1

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

typealias i_2 = ConstrainScope
typealias j_2 = ConstrainedLayoutReference

val ConstrainScope.c: ConstrainedLayoutReference get() = parent
val ConstrainScope.e: VerticalAnchorable get() = start
val ConstrainScope.g: VerticalAnchorable get() = end
val ConstrainedLayoutReference.c: ConstraintLayoutBaseScope.VerticalAnchor get() = start
val ConstrainedLayoutReference.e: ConstraintLayoutBaseScope.VerticalAnchor get() = end

/*
 * Applies one of two fixed call sequences to an h1.i_2 argument and always returns Unit, with
 * variant choosing which. Variant 0 pairs the scope's e and g with anchor.e and c.e, then calls
 * scope.a; every other value uses G8.a_2.G and the list scope.h.b.
 */
package app.demographics.ui

import app.layout.x_2
import app.layout.z_2

class ConstraintAnchorsBuilder(
    val anchor: h1.j_2,
    val variant: Int
) : Function1<Any?, Any?> {

    fun applyConstraints(scope: h1.i_2) {
        when (variant) {
            0 -> {
                G8.a_2.F(scope.e, anchor.e, 0.0f, 6)
                G8.a_2.F(scope.g, scope.c.e, 0.0f, 6)

                scope.a(z_2(x_2.h))
            }
            else -> {
                G8.a_2.G(scope.d, anchor.d, 4.0f, 4)

                val margin = 0.0f
                val anchors: h1.k_2 = scope.h
                val target: h1.m_2 = anchor.f

                // Each call adds a newly built h1.e_2 to b, so invoking this lambda again on the
                // same scope adds another entry instead of replacing one.
                anchors.b.add(h1.e_2(margin, margin, 2, anchors, target))
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        applyConstraints(p1 as h1.i_2)

        return Unit
    }
}

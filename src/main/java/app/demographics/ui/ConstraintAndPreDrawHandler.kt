/*
 * Serves two unrelated jobs chosen by variant. Variants 0 and 1 lay out an h1.i_2 argument, while
 * any other value detaches a pre-draw listener. The three Any? constructor slots are reinterpreted
 * for each job. A caller must therefore pass the matching types, or the casts in invoke throw
 * ClassCastException.
 */
package app.demographics.ui

import F.v0_2

import W.o0_2

import android.view.ViewTreeObserver

import app.layout.x_2
import app.layout.z_2

class ConstraintAndPreDrawHandler(
    val variant: Int,
    val visibleState: Any?,
    val startRef: Any?,
    val endRef: Any?
) : Function1<Any?, Any?> {

    fun applyConstraints(scope: h1.i_2) {
        val width: z_2

        // When visibleState holds true, both horizontal edges follow the parent and the width is
        // z_2(x_2.h). Otherwise startRef.c and endRef.e give the edges and the width is
        // z_2(v0_2(4, 7)).
        if ((visibleState as o0_2).value as Boolean) {
            val parent: h1.j_2 = scope.c

            G8.a_2.F(scope.e, parent.c, 0.0f, 6)
            G8.a_2.F(scope.g, parent.e, 0.0f, 6)

            width = z_2(x_2.h)
        } else {
            G8.a_2.F(scope.e, (startRef as h1.j_2).c, 0.0f, 6)
            G8.a_2.F(scope.g, (endRef as h1.j_2).e, 0.0f, 6)

            width = z_2(v0_2(4, 7))
        }

        scope.a(width)

        val parent: h1.j_2 = scope.c

        // The vertical edges and the height do not depend on visibleState; they always follow the
        // parent's b and d.
        G8.a_2.G(scope.d, parent.b, 0.0f, 6)
        G8.a_2.G(scope.f, parent.d, 0.0f, 6)

        scope.b(z_2(x_2.h))
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0, 1 -> {
                applyConstraints(p1 as h1.i_2)

                return Unit
            }
            else -> {
                val sizeResolver: O3.f_2 = visibleState as O3.f_2
                val viewTreeObserver: ViewTreeObserver = startRef as ViewTreeObserver
                val onPreDrawListener: O3.j_2 = endRef as O3.j_2

                // a dead observer can no longer be used, so fall back to the view's current one
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
                } else {
                    sizeResolver.a.viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
                }

                return Unit
            }
        }
    }
}

/*
 * Casts its single argument to h1.i_2, passes that object's e and c.c to G8.a_2.F with 0.0f and 6,
 * and returns Unit; INSTANCE shares one object.
 */
package app.demographics.ui

import h1.c
import h1.e

class ConstrainToParentStart : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope: h1.i_2 = p1 as h1.i_2

        G8.a_2.F(scope.e, scope.c.c, 0.0f, 6)

        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE: ConstrainToParentStart = ConstrainToParentStart()
    }
}

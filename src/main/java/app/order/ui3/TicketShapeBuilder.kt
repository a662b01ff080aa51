/*
 * Writes a ticket-like outline into a path. It adds a full-width body shape, with cornerRadius
 * used for all four corners, plus a three-point triangle either above the body (variant 0) or
 * below it (any other variant). Sizes come from Ref.FloatRef holders read through .element at each
 * call, so the shape reflects whatever those refs hold when invoke runs. In both branches the body
 * is added first via W.a_2.d, and then the triangle's points are passed to moveTo and b.
 */
package app.order.ui3

import kotlin.jvm.internal.Ref
import o0.*
import p0.*

class TicketShapeBuilder(
    val topEdge: Ref.FloatRef,
    val cornerRadius: Ref.FloatRef,
    val notchOffset: Float,
    val notchWidth: Ref.FloatRef,
    val variant: Int
) : Qc.n_2 {
    override fun invoke(pathArg: Any?, sizeArg: Any?, layoutDirectionArg: Any?): Any {
        when (variant) {
            // Only 0 selects this branch; every other variant value draws the downward form.
            0 -> {
                // Rounded body below the notch, notch pointing up
                val outline = pathArg as p0.U_2
                val size = sizeArg as o0.f_2
                layoutDirectionArg as b1.k_2
                // The body spans from y = topEdge to the full height, leaving a band of height
                // topEdge at the top for the triangle.
                val bounds = k8.g_2.w(
                    W.U_2.h(0f, topEdge.element + 0f),
                    W.U_2.h(o0.f_2.d(size.a), o0.f_2.b(size.a))
                )
                val radiusValue = cornerRadius.element
                val cornerRadiusV2 = W.U_2.a(radiusValue, radiusValue)
                val radius =
                    W.U_2.a(o0.a_2.b(cornerRadiusV2), o0.a_2.c(cornerRadiusV2))
                W.a_2.d(
                    outline,
                    o0.e_2(
                        bounds.a,
                        bounds.b,
                        bounds.c,
                        bounds.d,
                        radius,
                        radius,
                        radius,
                        radius
                    )
                )

                // Despite its name, this value is the right end of the triangle's base. With
                // notchOffset 20, notchWidth 16 and topEdge 8, the points are (36, 8), (28, 0) and
                // (20, 8), placing the apex at the top edge, midway along the base.
                val midpoint = notchWidth.element + notchOffset
                val top = topEdge.element + 0
                val androidPath = outline as p0.j_2
                androidPath.a.moveTo(midpoint, top)
                androidPath.b(notchWidth.element / 2 + notchOffset, 0f)
                androidPath.b(notchOffset, 0 + topEdge.element)
            }
            else -> {
                // Rounded body above the notch, notch pointing down
                val outline = pathArg as p0.U_2
                val size = sizeArg as o0.f_2
                layoutDirectionArg as b1.k_2
                val origin = W.U_2.h(0f, 0f)
                val width = o0.f_2.d(size.a)
                val packedSize = size.a
                // The body runs from y = 0 to height − topEdge, leaving the band of height topEdge
                // at the bottom.
                val bounds = k8.g_2.w(
                    origin,
                    W.U_2.h(width, o0.f_2.b(packedSize) - topEdge.element)
                )
                val radiusValue = cornerRadius.element
                val cornerRadiusV2 = W.U_2.a(radiusValue, radiusValue)
                val radius =
                    W.U_2.a(o0.a_2.b(cornerRadiusV2), o0.a_2.c(cornerRadiusV2))
                W.a_2.d(
                    outline,
                    o0.e_2(
                        bounds.a,
                        bounds.b,
                        bounds.c,
                        bounds.d,
                        radius,
                        radius,
                        radius,
                        radius
                    )
                )

                // Mirrors the upper case. With height 100 and the same numbers as above, the
                // points are (36, 92), (28, 100) and (20, 92), so the apex touches the bottom
                // edge.
                val midpoint = notchWidth.element + notchOffset
                val bottom = o0.f_2.b(packedSize) - topEdge.element
                val androidPath = outline as p0.j_2
                androidPath.a.moveTo(midpoint, bottom)
                androidPath.b(notchWidth.element / 2 + notchOffset, o0.f_2.b(packedSize))
                androidPath.b(notchOffset, o0.f_2.b(packedSize) - topEdge.element)
            }
        }
        return Unit
    }
}

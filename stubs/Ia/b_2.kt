// The view-binding lookup under another name: t(id, root) is the view with that id under
// root, or null, as SupportUtils.findChildViewById.
package Ia

import android.view.View
import W.compose

object b_2 {
    /** rememberNavController(navigators) */
    @JvmStatic
    fun D(navigators: Array<o2.j0_2>, composer: androidx.compose.runtime.Composer): androidx.navigation.NavHostController {
        var controller: androidx.navigation.NavHostController? = null
        composer.compose { controller = androidx.navigation.compose.rememberNavController(*navigators) }
        return controller!!
    }

    /**
     * The measure policy of a layout scope (app.layout.C_2 measures, h1.t_2 is the scope): the
     * children stack from the top, each as wide as it wants within the constraints; the second of
     * the pair asks for a remeasure by flipping remeasure.
     */
    @JvmStatic
    fun C(
        scope: h1.t_2,
        remeasure: androidx.compose.runtime.MutableState<Any?>,
        measurer: app.layout.C_2,
        composer: androidx.compose.runtime.Composer,
    ): Pair<androidx.compose.ui.layout.MeasurePolicy, Function0<Unit>> {
        val policy = androidx.compose.ui.layout.MeasurePolicy { measurables, constraints ->
            remeasure.value
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
            val height = placeables.sumOf { it.height }.coerceIn(constraints.minHeight, constraints.maxHeight)
            measurer.lastSize = Pair(width, height)
            layout(width, height) {
                var y = 0
                placeables.forEach {
                    it.place(0, y)
                    y += it.height
                }
            }
        }
        return policy to { remeasure.value = !(remeasure.value as Boolean); scope.helpersChanged++ ; Unit }
    }

    @JvmStatic
    fun t(id: Int, root: View): View? = SupportUtils.findChildViewById(id, root)
}

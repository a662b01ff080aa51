// Stand-in names for foundation-layout functions as the app's code calls them (values in dp
// as plain floats; a trailing defaults mask marks the arguments left at their defaults).
// a_2: padding and Spacer; e_2: size modifiers; b_2: the BoxScope of Box content.
package androidx.compose.foundation.layout

import W.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** padding(start, top, end, bottom) */
    @JvmStatic
    fun t(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp,
            if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp,
            if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    /** padding(start, top, end, bottom) */
    @JvmStatic
    fun s(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(all) */
    @JvmStatic
    fun p(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun q(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical) with defaults */
    @JvmStatic
    fun r(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else horizontal.dp,
            if (defaults and 2 != 0) 0.dp else vertical.dp,
        )

    /** padding(paddingValues) */
    @JvmStatic
    fun o(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** imePadding(): room for the on-screen keyboard */
    @JvmStatic
    fun k(modifier: Modifier): Modifier = modifier.imePadding()

    /** Spacer(modifier) */
    @JvmStatic
    fun d(modifier: Modifier, composer: Composer) = composer.compose { Spacer(modifier) }
}

object e_2 {
    /** fillMaxWidth() */
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    /** fillMaxSize() */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** Modifier.then(element): the element alone */
    @JvmStatic
    fun q(element: Modifier): Modifier = Modifier.then(element)

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** size(size) */
    @JvmStatic
    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** width(width) */
    @JvmStatic
    fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** width(width) with a whole number of dp */
    @JvmStatic
    fun o(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

    /** height(height) */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** wrapContentHeight(align) */
    @JvmStatic
    fun r(modifier: Modifier, align: Alignment.Vertical?, defaults: Int): Modifier =
        modifier.wrapContentHeight(align ?: Alignment.CenterVertically)

    /** wrapContentWidth(align) */
    @JvmStatic
    fun s(modifier: Modifier, align: Alignment.Horizontal?, defaults: Int): Modifier =
        modifier.wrapContentWidth(align ?: Alignment.CenterHorizontally)
}

/** The BoxScope that Box hands its content, reached as b_2.a; a(modifier, alignment) is align. */
class b_2 private constructor(scope: BoxScope) : BoxScope by scope {
    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(this as BoxScope) { modifier.align(alignment) }

    companion object {
        @JvmField
        val a = b_2(BoxScopes.instance())
    }
}

/**
 * The scope that BoxWithConstraints hands its content, as the app's content reads it: a is
 * the density, b the constraints in their packed form.
 */
class d_2(@JvmField val a: androidx.compose.ui.unit.Density, @JvmField val b: Long) {
    constructor(constraints: androidx.compose.ui.unit.Constraints, density: androidx.compose.ui.unit.Density) :
        this(density, androidx.compose.ui.unit.Constraints::class.java.getMethod("unbox-impl").invoke(constraints) as Long)
}

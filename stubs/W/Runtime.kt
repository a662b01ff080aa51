// Stand-in names: the names that the app's code gives to Compose runtime types and
// Composer members. Each alias is the real type; each extension hands on to the real member.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package W

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

typealias n_2 = Composer
typealias r_2 = Composer
typealias o0_2 = MutableState<Any?>
typealias l0_2 = MutableIntState
typealias e1_2 = MutableIntState
typealias f_2 = Applier<*>

/** skipping */
fun Composer.F(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.U() = skipToGroupEnd()

/** startReplaceGroup */
fun Composer.a0(key: Int) = startReplaceGroup(key)

/** startReplaceableGroup */
@Suppress("DEPRECATION")
fun Composer.b0(key: Int) = startReplaceableGroup(key)

/** end(isNode): closes a node or a group. */
fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue */
fun Composer.P(): Any? = rememberedValue()

/** updateRememberedValue */
fun Composer.k0(value: Any?) = updateRememberedValue(value)

/** changedInstance */
fun Composer.i(value: Any?): Boolean = changedInstance(value)

/** changed */
fun Composer.g(value: Any?): Boolean = changed(value)

/** startReusableNode */
fun Composer.e0() = startReusableNode()

/** useNode */
fun Composer.n0() = useNode()

/** createNode */
fun <T> Composer.m(factory: () -> T) = createNode(factory)

/** currentCompositionLocalMap */
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap

/** consume */
fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)

/** compoundKeyHash */
val Composer.P: Int get() = compoundKeyHash

/** inserting */
val Composer.O: Boolean get() = inserting

/** applier */
val Composer.a: Applier<*> get() = applier

/** MutableIntState.intValue = value */
fun MutableIntState.i(value: Int) {
    intValue = value
}

/** MutableIntState.intValue */
fun MutableIntState.h(): Int = intValue

/**
 * Runs composable content in the composition of [composer]: the way a forwarder that is handed
 * the composer by the app's code calls a composable.
 */
fun Composer.compose(content: @androidx.compose.runtime.Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}

typealias v1_2<T> = androidx.compose.runtime.State<T>
typealias k0_2 = androidx.compose.runtime.MutableFloatState
typealias c1_2 = androidx.compose.runtime.MutableFloatState

/** FloatState.floatValue */
fun androidx.compose.runtime.FloatState.h(): Float = floatValue

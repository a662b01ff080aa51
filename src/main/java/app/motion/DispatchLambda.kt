/*
 * Three-argument function whose kind field chooses one of three jobs in invoke: measuring a layout
 * child (kinds 0, 1, 3), building a Compose modifier (kinds 2, 4, 5, 6, 7), or, for any other
 * kind, adding a named navigation argument to a route builder as a path segment or query
 * parameter. The modifier kinds share one pattern: open a replace group, read composition locals,
 * reuse remembered values unless their inputs changed, then close the group. Kind 4 joins the two
 * halves: it remembers a TextSizeCache and wraps a new kind-3 instance around it, whose measure
 * pass reads the cache's minimum size.
 */
package app.motion

import animation.AnimateAsState
import builder.RouteBuilder
import com.google.android.gms.internal.measurement.I0_2
import core.DualCallback
import core.MeasureHelpers
import font.FontFamilyResolver
import font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import foundation.ModifierState
import foundation.StateModifier
import functions.TriFunction
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer
import magnifier.CenterLambda
import material.IndicatorDefaults
import material.UserRepository
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.navigation.CollectionNavType
import androidx.navigation.NavType
import offset.StateOffsetLambda
import platform.CompositionLocals
import platform.SemanticsKey
import route.ParamType
import runtime.ComposeState
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import selection.FieldSelection
import selection.MagnifierDefaults
import selection.MagnifierSizeCallback
import selection.TextSelection
import sizes.SizeChecks
import snapshot.SnapshotState
import androidx.compose.ui.text.TextStyle
import text.TextSizeCache
import text.TextSizing
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class DispatchLambda(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), TriFunction<Any?, Any?, Any?, Any?> {
    /**
     * Each branch reads and writes the composer's remembered slots in a fixed order, so the order
     * of rememberedValue and updateRememberedValue calls inside a branch must stay the same on
     * every composition; reordering them or remembering only under a condition would shift which
     * slot each value is read from.
     */
    fun modifierFor(modifier: Modifier, composer: Composer): Modifier {
        // Compared by identity against each rememberedValue result to tell a slot that has not
        // been filled yet from one holding a real value.
        val empty = ComposerDefaults.empty
        return when (kind) {
            2 -> {
                val composerImpl = composer as ComposerImpl
                // Each branch opens its own replace group with a constant key and closes it with
                // end(false) before returning, which keeps the remembered slots of different kinds
                // apart.
                composerImpl.startReplaceGroup(-1415685722)
                val state = payload as ModifierState
                val changed = composerImpl.changed(state)
                var remembered = composerImpl.rememberedValue()
                // The StateModifier is rebuilt whenever a different state is passed, so it never
                // keeps the state from an earlier composition.
                if (changed || remembered === empty) {
                    remembered = StateModifier(state)
                    composerImpl.updateRememberedValue(remembered)
                }
                val result = remembered as StateModifier
                composerImpl.end(false)
                result
            }
            4 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1582736677)
                val density = composerImpl.consume(CompositionLocals.localDensity) as Density
                val fontFamilyResolver = composerImpl.consume(CompositionLocals.localFontFamilyResolver) as FontFamilyResolver
                val layoutDirection = composerImpl.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
                val style = payload as TextStyle
                // The resolved style depends on both the raw style and the layout direction; or is
                // used instead of || so that both changed calls run, because each records its
                // argument in the composer.
                val styleChanged = composerImpl.changed(style) or composerImpl.changed(layoutDirection)
                var rememberedStyle = composerImpl.rememberedValue()
                if (styleChanged || rememberedStyle === empty) {
                    rememberedStyle = ComposeUtils.resolveDefaults(style, layoutDirection)
                    composerImpl.updateRememberedValue(rememberedStyle)
                }
                val resolvedStyle = rememberedStyle as TextStyle
                // The typeface depends on the resolver and on the resolved style, so a change to
                // either resolves it again.
                val fontChanged = composerImpl.changed(fontFamilyResolver) or composerImpl.changed(resolvedStyle)
                var rememberedTypeface = composerImpl.rememberedValue()
                if (fontChanged || rememberedTypeface === empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    // Span properties that are missing fall back to FontWeight.normal, a style
                    // value of 0 and a synthesis value of 1 before resolving. The result is kept
                    // as a state, and its value is read below.
                    rememberedTypeface = (fontFamilyResolver as FontFamilyResolverImpl).resolve(
                        spanStyle.fontFamily,
                        spanStyle.fontWeight ?: FontWeight.normal,
                        spanStyle.fontStyle?.value ?: 0,
                        spanStyle.fontSynthesis?.value ?: 1,
                    )
                    composerImpl.updateRememberedValue(rememberedTypeface)
                }
                val typeface = rememberedTypeface as ComposeState<*>
                var rememberedCache = composerImpl.rememberedValue()
                // The cache is created only while its slot is empty, seeded from the raw style.
                // Later compositions update the same instance in place in the check below instead
                // of replacing it, and if resolving changed the style, that check overwrites it
                // during this same pass.
                if (rememberedCache === empty) {
                    val initialTypeface = typeface.value
                    val initialCache = TextSizeCache()
                    rememberedCache = initialCache
                    initialCache.layoutDirection = layoutDirection
                    initialCache.density = density
                    initialCache.fontFamilyResolver = fontFamilyResolver
                    initialCache.style = style
                    initialCache.typeface = initialTypeface
                    initialCache.minSize = TextSizing.computeMinSize(style, density, fontFamilyResolver)
                    composerImpl.updateRememberedValue(rememberedCache)
                }
                val cache = rememberedCache as TextSizeCache
                val currentTypeface = typeface.value
                // A change in any input refreshes every field and computes minSize again.
                // layoutDirection is compared by identity, the other inputs with equals.
                if (layoutDirection !== cache.layoutDirection || density != cache.density ||
                    fontFamilyResolver != cache.fontFamilyResolver || resolvedStyle != cache.style ||
                    currentTypeface != cache.typeface
                ) {
                    cache.layoutDirection = layoutDirection
                    cache.density = density
                    cache.fontFamilyResolver = fontFamilyResolver
                    cache.style = resolvedStyle
                    cache.typeface = currentTypeface
                    cache.minSize = TextSizing.computeMinSize(resolvedStyle, density, fontFamilyResolver)
                }
                val modifierCompanion = ModifierCompanion.instance
                // The cache instance stays the same across compositions, so the kind-3 measure
                // block is normally built only once. It reads minSize on every measure, so
                // in-place updates to the cache still reach layout.
                val cacheChanged = composerImpl.changedInstance(cache)
                var measureBlock = composerImpl.rememberedValue()
                if (cacheChanged || measureBlock === empty) {
                    // Kind 3 sends invoke to the else branch of measure, with this cache as its
                    // payload.
                    measureBlock = DispatchLambda(cache, 3)
                    composerImpl.updateRememberedValue(measureBlock)
                }
                val result = androidx.compose.ui.layout.a_2.h(
                    modifierCompanion,
                    measureBlock as TriFunction<Any?, Any?, Any?, Any?>,
                )
                composerImpl.end(false)
                result
            }
            // Kinds 5 and 6 differ only in the selection type and in the kind numbers passed to
            // CenterLambda and MagnifierSizeCallback. In both, one remembered mutable IntSize
            // state links the center lambda and the size callback.
            5 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1914520728)
                val density = composerImpl.consume(CompositionLocals.localDensity) as Density
                var rememberedSize = composerImpl.rememberedValue()
                if (rememberedSize === empty) {
                    // Created once per slot; IntSize(0L) starts both width and height at zero
                    // until the size callback writes to it.
                    rememberedSize = SnapshotState.mutableStateOf(IntSize(0L))
                    composerImpl.updateRememberedValue(rememberedSize)
                }
                val magnifierSize = rememberedSize as MutableState<*>
                val selection = payload as FieldSelection
                val selectionChanged = composerImpl.changedInstance(selection)
                var rememberedCenter = composerImpl.rememberedValue()
                // changedInstance compares by identity, so the center lambda is rebuilt only when
                // a different selection object arrives, not when that selection's contents change.
                if (selectionChanged || rememberedCenter === empty) {
                    rememberedCenter = CenterLambda(6, selection, magnifierSize)
                    composerImpl.updateRememberedValue(rememberedCenter)
                }
                val center = rememberedCenter as Function0<*>
                val densityChanged = composerImpl.changed(density)
                var rememberedSizeCallback = composerImpl.rememberedValue()
                // The size callback captures density, so it is rebuilt whenever density changes,
                // letting sizes be converted with the current density.
                if (densityChanged || rememberedSizeCallback === empty) {
                    rememberedSizeCallback = MagnifierSizeCallback(density, magnifierSize, 1)
                    composerImpl.updateRememberedValue(rememberedSizeCallback)
                }
                val onSizeChanged = rememberedSizeCallback as Function1<*, *>
                val animationSpec = MagnifierDefaults.animationSpec
                val callbacks = DualCallback(3, center, onSizeChanged)
                // The incoming modifier is the base passed to withSemantics, with both callbacks
                // grouped in one DualCallback under SemanticsKey.key.
                val result = ComposeUtils.withSemantics(modifier, SemanticsKey.key, callbacks)
                composerImpl.end(false)
                result
            }
            6 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1980580247)
                val density = composerImpl.consume(CompositionLocals.localDensity) as Density
                var rememberedSize = composerImpl.rememberedValue()
                if (rememberedSize === empty) {
                    rememberedSize = SnapshotState.mutableStateOf(IntSize(0L))
                    composerImpl.updateRememberedValue(rememberedSize)
                }
                val magnifierSize = rememberedSize as MutableState<*>
                val selection = payload as TextSelection
                val selectionChanged = composerImpl.changedInstance(selection)
                var rememberedCenter = composerImpl.rememberedValue()
                if (selectionChanged || rememberedCenter === empty) {
                    rememberedCenter = CenterLambda(7, selection, magnifierSize)
                    composerImpl.updateRememberedValue(rememberedCenter)
                }
                val center = rememberedCenter as Function0<*>
                val densityChanged = composerImpl.changed(density)
                var rememberedSizeCallback = composerImpl.rememberedValue()
                if (densityChanged || rememberedSizeCallback === empty) {
                    rememberedSizeCallback = MagnifierSizeCallback(density, magnifierSize, 3)
                    composerImpl.updateRememberedValue(rememberedSizeCallback)
                }
                val onSizeChanged = rememberedSizeCallback as Function1<*, *>
                val animationSpec = MagnifierDefaults.animationSpec
                val callbacks = DualCallback(3, center, onSizeChanged)
                val result = ComposeUtils.withSemantics(modifier, SemanticsKey.key, callbacks)
                composerImpl.end(false)
                result
            }
            else -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1541271084)
                val indicator = payload as UserRepository
                val width = indicator.width
                val animationSpec = IndicatorDefaults.animationSpec
                val widthState = AnimateAsState.animateDpAsState(width, animationSpec, null, composerImpl, 0, 12)
                val leftState = AnimateAsState.animateDpAsState(indicator.left, animationSpec, null, composerImpl, 0, 12)
                val aligned = androidx.compose.foundation.layout.e_2.r(
                    modifier.then(androidx.compose.foundation.layout.e_2.a),
                    Alignment.bottomStart,
                    2,
                )
                // The offset lambda holds the animated state object, not its current value, so it
                // is rebuilt only when that state object changes and not on every frame of the
                // animation.
                val leftChanged = composerImpl.changed(leftState)
                var offsetBlock = composerImpl.rememberedValue()
                if (leftChanged || offsetBlock === empty) {
                    offsetBlock = StateOffsetLambda(leftState, 4)
                    composerImpl.updateRememberedValue(offsetBlock)
                }
                val result = androidx.compose.foundation.layout.e_2.o(
                    androidx.compose.foundation.layout.a_2.m(aligned, offsetBlock as Function1<Any?, Any?>),
                    (widthState.value as Dp).value,
                )
                composerImpl.end(false)
                result
            }
        }
    }

    /**
     * constraints is the packed Long of a Constraints value, unwrapped by invoke.
     */
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        return when (kind) {
            // The child is measured with the incoming constraints, and the layout reports the
            // child's own size, placing it through a TransformPlacement built from payload.
            0 -> {
                val placeable = measurable.measure(constraints)
                MeasureHelpers.layout(
                    scope,
                    placeable.width,
                    placeable.height,
                    TransformPlacement(1, placeable, payload as TransformSpec),
                )
            }
            1 -> {
                val placeable = measurable.measure(constraints)
                I0_2.z(payload)
                if (scope.isLookingAhead) {
                    SizeChecks.checkSize(placeable.width, placeable.height)
                    throw NullPointerException()
                }
                // The layout reports the child's measured width and height and places it with
                // PlaceLambda.
                MeasureHelpers.layout(scope, placeable.width, placeable.height, PlaceLambda(placeable, 0))
            }
            else -> {
                // the minimum width sits in the high 32 bits, the minimum height in the low 32 bits
                val minSize = (payload as TextSizeCache).minSize
                // Worked example: with minSize holding width 120 and height 40, and incoming width
                // 0..300 and height 0..100, the child gets minWidth 120 and minHeight 40. If the
                // max width were 100, the min width would clamp to 100, so the child is never
                // asked for more than the parent allows.
                val placeable = measurable.measure(
                    // mask 10 keeps the current maxWidth and maxHeight
                    Constraints.copyDefault(
                        constraints,
                        (minSize shr 32).toInt()
                            .coerceIn(Constraints.minWidth(constraints), Constraints.maxWidth(constraints)),
                        0,
                        (minSize and 0xffffffffL).toInt()
                            .coerceIn(Constraints.minHeight(constraints), Constraints.maxHeight(constraints)),
                        0,
                        10,
                    )
                )
                MeasureHelpers.layout(scope, placeable.width, placeable.height, PlaceLambda(placeable, 9))
            }
        }
    }

    /**
     * Kinds 0, 1 and 3 read the arguments as scope, measurable and constraints; kinds 2 and 4 to 7
     * read them as modifier, composer and a number; any other kind reads them as element index,
     * argument name and NavType.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0, 1, 3 -> measure(
            p1 as MeasureScope,
            p2 as Measurable,
            (p3 as Constraints).value,
        )
        2, 4, 5, 6, 7 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            modifierFor(modifier, composer)
        }
        else -> {
            val index = (p1 as Number).toInt()
            val name = p2 as String
            val navType = p3 as NavType<*>
            val builder = payload as RouteBuilder<*>
            // An argument becomes a path segment only when its type is not a collection and the
            // serializer marks the element at index as required. Collection and optional arguments
            // go into the query instead. For example, an optional argument named q leads to
            // addQueryParam("q", "{q}").
            val paramType = if (navType !is CollectionNavType &&
                !(builder.serializer as KSerializer<*>).descriptor.isElementOptional(index)
            ) {
                ParamType.PATH
            } else {
                ParamType.QUERY
            }
            when (paramType) {
                ParamType.PATH -> {
                    val segment = W.a_2.m("{", name, '}')
                    // The cast throws if path is null, so path must already hold a String before
                    // the first path argument is appended; each call adds a "/" followed by a
                    // segment built from name.
                    builder.path = (builder.path as String) + "/" + segment
                }
                ParamType.QUERY -> builder.addQueryParam(name, "{$name}")
                else -> Unit
            }
            Unit
        }
    }
}

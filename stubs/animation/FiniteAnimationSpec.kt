// Stand-in name: animation.FiniteAnimationSpec is Compose's FiniteAnimationSpec of a Float, as
// the app's code names it without type arguments.
package animation

typealias FiniteAnimationSpec = androidx.compose.animation.core.FiniteAnimationSpec<Float>

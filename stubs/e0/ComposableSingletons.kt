// Stand-in for the compiler-made holder of a file's capture-free composable lambdas
// (ComposableSingletons): empty is a composable lambda that draws nothing.
package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    @JvmField
    val empty: ComposableLambda = composableLambdaInstance(0, false) { _: Composer, _: Int -> }
}

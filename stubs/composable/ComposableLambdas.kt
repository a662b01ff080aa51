// Stand-in name for the Compose runtime's composable lambda helpers as the app's code reads
// them: ComposableLambdas.DEFAULT, the helper instance e0.c_2.a, and rememberLambda(key, block,
// composer), rememberComposableLambda.
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    @JvmField
    val DEFAULT: e0.c_2 = e0.c_2.a

    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = e0.c_2.c(key, block, composer)
}

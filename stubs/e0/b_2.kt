// Stand-in name for the Compose runtime's composable lambda wrapper (ComposableLambdaImpl),
// built as e0.b_2(tracked, key, block): it is the real ComposableLambda, to which it hands on.
package e0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class b_2(tracked: Boolean, key: Int, block: Any) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)

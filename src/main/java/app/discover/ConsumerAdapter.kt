/*
 * Wraps a one-argument Kotlin function as an androidx Consumer and exposes it through
 * FunctionAdapter, so two wrappers compare equal and hash alike when they hold equal functions.
 * Both kind branches behave identically.
 */
package app.discover

import androidx.core.util.Consumer
import kotlin.jvm.internal.FunctionAdapter

class ConsumerAdapter(
    private val kind: Int,
    private val function: Function1<Any, Unit>,
) : Consumer<Any>, FunctionAdapter {

  override fun accept(t: Any) {
    when (kind) {
      0 -> function.invoke(t)
      else -> function.invoke(t)
    }
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean =
      when (kind) {
        // Equality ignores kind, which keeps it consistent with hashCode.
        0 -> other is Consumer<*> && other is FunctionAdapter && function == other.functionDelegate
        else ->
            other is Consumer<*> && other is FunctionAdapter && function == other.functionDelegate
      }

  override fun hashCode(): Int =
      when (kind) {
        0 -> function.hashCode()
        else -> function.hashCode()
      }
}

// Stand-in (filed by the shrinker under org.bouncycastle.jce.provider, see a_2) for the remembered
// action that a dialog builds for its state: kind 1 closes the dialog (sets it false).
package W

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

object StateActions {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dismissAction(state: MutableState<*>, kind: Int, composer: Composer): () -> Unit =
        { (state as MutableState<Boolean>).value = false }.also { composer.updateRememberedValue(it) }
}

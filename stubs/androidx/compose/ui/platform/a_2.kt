// Stand-in name for compose-ui platform modifiers: k is Modifier.testTag.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun k(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

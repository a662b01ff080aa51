// Stand-in name for Composer.Empty, the marker of an empty remembered slot (W.m_2.a).
package W

import androidx.compose.runtime.Composer

object m_2 {
    @JvmField
    val a: Any = Composer.Empty
}

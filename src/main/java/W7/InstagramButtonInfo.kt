/*
 * Mutable holder for an optional icon, label and tag.
 */
package W7

import android.graphics.drawable.Drawable

data class InstagramButtonInfo(var icon: Drawable? = null, var label: String? = null, var tag: Any? = null)

// Stand-in name for material's app bar offset listener as the app's code implements it (the
// type argument is the offset's type and changes nothing).
package listeners

import com.google.android.material.appbar.AppBarLayout

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ChangeListener<T> = AppBarLayout.OnOffsetChangedListener

package factories

import androidx.fragment.app.Fragment
import app.country.LoadingController

/** Lazy initialisers of a fragment's helpers, picked by [kind]: 26 is the loading overlay. */
class LazyFactory(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        26 -> LoadingController(fragment.requireContext())
        else -> throw IllegalArgumentException("No lazy value of kind $kind")
    }
}

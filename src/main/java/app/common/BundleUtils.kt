package app.common

import android.os.Bundle
import androidx.core.os.bundleOf

/** Bundle builders in the form the callers use. */
object BundleUtils {
    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}

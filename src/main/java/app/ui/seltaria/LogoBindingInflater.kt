package app.ui.seltaria

import kotlin.jvm.functions.Function3 as n_2
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.StoreLogoBinding

/**
 * Inflates the flash-sales logo layout, adds it to [parent] when asked to,
 * and returns its [StoreLogoBinding].
 */
object LogoBindingInflater : n_2<LayoutInflater, ViewGroup?, Boolean, StoreLogoBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ): StoreLogoBinding {
        // Inflated unattached so parent only supplies layout params; attaching is done below.
        val view = inflater.inflate(
            2131558679,
            parent,
            false,
        )
        if (attachToRoot) {
            // attachToRoot true with a null parent throws NullPointerException.
            parent!!.addView(view)
        }
        return StoreLogoBinding.bind(view)
    }
}

/*
 * Inflates the account details host screen, detached, and exposes the container into which its
 * content fragment is placed.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** The binding of a screen that hosts its content fragment (layout activity_account_details). */
class ViewBindingHolder(private val rootView: View) : ViewBinding {
    /**
     * Looked up once, at construction; a layout without this id fails here on the non-null type.
     */
    val fragmentContainer: FragmentContainerView = rootView.findViewById(R.id.fragment_container)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Detached inflation, so the caller must attach the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ViewBindingHolder =
            ViewBindingHolder(inflater.inflate(R.layout.activity_account_details, null, false))
    }
}

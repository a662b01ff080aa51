/*
 * Holds the hidden-stores screen's views: a toolbar, a code input with its submit button, a search
 * field, a loading view, the list and an empty view. The constructor takes every view ready-made.
 * inflate does the lookups and passes the results in parameter order.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** Views of the hidden-stores screen (layout activity_hidden_stores). */
class HiddenStoresBinding(
    @JvmField val root: View,
    @JvmField val toolbar: ActionToolbarBinding,
    @JvmField val codeInput: EditText,
    @JvmField val submitButton: Button,
    @JvmField val searchField: EditText,
    @JvmField val loadingView: View,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val emptyView: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HiddenStoresBinding {
            // No parent is given, so the root is detached and its layout_ attributes yield no
            // layout params until the host adds it somewhere. The toolbar view is wrapped by
            // ActionToolbarBinding.bind before it is passed in.
            val root = inflater.inflate(R.layout.activity_hidden_stores, null, false)
            return HiddenStoresBinding(
                root,
                ActionToolbarBinding.bind(root.findViewById(R.id.toolbar)),
                root.findViewById(R.id.codeInput),
                root.findViewById(R.id.submitButton),
                root.findViewById(R.id.searchField),
                root.findViewById(R.id.loadingView),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.emptyView),
            )
        }
    }
}

/*
 * Gives the charity documents screen typed access to its toolbar back button, toolbar title and
 * document image. The private constructor finds them by id under a LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tgtg.R;

/** Views of the charity documents screen (layout orders_activity_charity_documents). */
public final class CharityDocumentsBinding {
    public final LinearLayout root;
    public final ImageButton ivToolbarBack;
    public final TextView tvToolbarTitle;
    public final ImageView documentImage;

    /**
     * Private, so instances come only from inflate.
     */
    private CharityDocumentsBinding(LinearLayout root) {
        this.root = root;
        this.ivToolbarBack = root.findViewById(R.id.ivToolbarBack);
        this.tvToolbarTitle = root.findViewById(R.id.tvToolbarTitle);
        this.documentImage = root.findViewById(R.id.documentImage);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CharityDocumentsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied and the view is not
        // attached; the caller must attach it. The cast below holds only while the layout's root
        // is a LinearLayout.
        View view = inflater.inflate(R.layout.orders_activity_charity_documents, null, false);
        return new CharityDocumentsBinding((LinearLayout) view);
    }
}

/*
 * Builds the store page by inflating its layout detached and then looking up the toolbar buttons,
 * the logo, the name, branch and distance texts, the pull-to-refresh container and the list. The
 * constructor is private, so inflate is the only way to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.R;

/** Views of the store page (layout orders_activity_store_view). */
public final class StoreViewBinding {
    public final LinearLayout root;
    public final ImageButton ivToolbarBack;
    public final ImageButton actionButton;
    public final ImageView ivStoreLogo;
    public final TextView tvNameAndBranch;
    public final TextView tvName;
    public final TextView tvBranch;
    public final TextView tvDistance;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    /**
     * Each lookup runs once. The fields are final and Java does no null check, so an id missing
     * from the layout leaves its field null until first use.
     */
    private StoreViewBinding(LinearLayout root) {
        this.root = root;
        this.ivToolbarBack = root.findViewById(R.id.ivToolbarBack);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.ivStoreLogo = root.findViewById(R.id.ivStoreLogo);
        this.tvNameAndBranch = root.findViewById(R.id.tvNameAndBranch);
        this.tvName = root.findViewById(R.id.tvName);
        this.tvBranch = root.findViewById(R.id.tvBranch);
        this.tvDistance = root.findViewById(R.id.tvDistance);
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * A null parent drops the root's layout params, and the caller attaches the view, for example
     * as the activity's content.
     */
    public static StoreViewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.orders_activity_store_view, null, false);
        // The layout's root element must be a LinearLayout, or this cast throws
        // ClassCastException.
        return new StoreViewBinding((LinearLayout) view);
    }
}

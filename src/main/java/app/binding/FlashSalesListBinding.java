/*
 * Wraps the inflated flash sales list layout and keeps direct references to its toolbar back
 * button, toolbar icon, title and list. Each is found by id once, so callers do no lookups of
 * their own. The constructor is private, so inflate is the only way to build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

/** Views of the flash sales list screen (layout orders_activity_flash_sales_list). */
public final class FlashSalesListBinding {
    public final LinearLayout root;
    public final ImageButton ivToolbarBack;
    public final ImageView ivToolbarIcon;
    public final TextView title;
    public final RecyclerView recyclerView;

    private FlashSalesListBinding(LinearLayout root) {
        this.root = root;
        this.ivToolbarBack = root.findViewById(R.id.ivToolbarBack);
        this.ivToolbarIcon = root.findViewById(R.id.ivToolbarIcon);
        this.title = root.findViewById(R.id.title);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FlashSalesListBinding inflate(LayoutInflater inflater) {
        // With no parent given, the cast assumes the layout's root element is a LinearLayout. A
        // field whose id is missing from the layout stays null, as Java's findViewById returns
        // null.
        View view = inflater.inflate(R.layout.orders_activity_flash_sales_list, null, false);
        return new FlashSalesListBinding((LinearLayout) view);
    }
}

/*
 * Holds the manufacturer about screen's close button, page pager, page indicator and Next button.
 * Through the nested Page class, it also holds one about page's picture, title and body. Both
 * constructors are private, so inflate creates the screen binding and inflatePage creates page
 * bindings. inflatePage takes the parent that the page will be added to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.app.tgtg.R;

/**
 * Views of the manufacturer about screen (layout orders_activity_manufacturer_about) and, through
 * inflatePage, of one of its pages (layout orders_item_about_page).
 */
public final class ManufacturerAboutBinding {
    public final LinearLayout root;
    public final ImageButton ivClose;
    public final ViewPager2 aboutViewPager;
    public final TextView tvPageIndicator;
    public final Button btnNext;

    /**
     * These are Java findViewById lookups, so a field is null if the layout lacks that id.
     */
    private ManufacturerAboutBinding(LinearLayout root) {
        this.root = root;
        this.ivClose = root.findViewById(R.id.ivClose);
        this.aboutViewPager = root.findViewById(R.id.aboutViewPager);
        this.tvPageIndicator = root.findViewById(R.id.tvPageIndicator);
        this.btnNext = root.findViewById(R.id.btnNext);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ManufacturerAboutBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the cast assumes the layout's root is a LinearLayout.
        View view = inflater.inflate(R.layout.orders_activity_manufacturer_about, null, false);
        return new ManufacturerAboutBinding((LinearLayout) view);
    }

    /** One about page: its picture, title and body. */
    public static final class Page {
        public final View root;
        public final ImageView ivAboutImage;
        public final TextView tvAboutTitle;
        public final TextView tvAboutBody;

        private Page(View root) {
            this.root = root;
            this.ivAboutImage = root.findViewById(R.id.ivAboutImage);
            this.tvAboutTitle = root.findViewById(R.id.tvAboutTitle);
            this.tvAboutBody = root.findViewById(R.id.tvAboutBody);
        }
    }

    public static Page inflatePage(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachment off gives the page layout params suited to the parent's
        // type, while adding the page stays with the caller, such as a ViewPager2 adapter.
        return new Page(inflater.inflate(R.layout.orders_item_about_page, parent, false));
    }
}

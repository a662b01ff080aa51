/*
 * Abstract base that keeps four views of one bound layout in public final fields, set once from a
 * subclass constructor such as FavoritesBinding's, while the root view and DEFAULT_INDEX go to
 * BindingInflater.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindingcore.BindingInflater;

public abstract class BaseBinding extends BindingInflater {
    public static final int DEFAULT_INDEX = 0;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final LinearLayout container;
    public final TextView subtitleText;

    public BaseBinding(Object obj, View view, TextView textView, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView2) {
        super(DEFAULT_INDEX, view, obj);
        this.emptyText = textView;
        this.recyclerView = recyclerView;
        this.container = linearLayout;
        this.subtitleText = textView2;
    }
}

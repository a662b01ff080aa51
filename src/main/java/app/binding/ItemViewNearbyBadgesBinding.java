package app.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

// Views of the item screen's nearby badges row: a frame holding the badge list.
public final class ItemViewNearbyBadgesBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView badgesList;

    public ItemViewNearbyBadgesBinding(FrameLayout rootView, RecyclerView badgesList) {
        this.rootView = rootView;
        this.badgesList = badgesList;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

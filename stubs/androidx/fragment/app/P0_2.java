// Stand-in name for a special effects controller of the fragment library (SpecialEffectsController,
// which the library keeps internal) as the app's back callback reaches it: a is its container,
// c the operations it runs, each an N0_2.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class P0_2 {
    public final ViewGroup a;

    public final ArrayList<N0_2> c = new ArrayList<>();

    P0_2(SpecialEffectsController controller) {
        this.a = controller.getContainer();
        for (SpecialEffectsController.Operation operation : FragmentInternals.runningOperations(controller)) {
            c.add(new N0_2(operation));
        }
    }
}

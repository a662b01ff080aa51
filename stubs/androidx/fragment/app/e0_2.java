// Stand-in name for the fragment manager's operation that prepares a predictive back transition
// (the library's PrepareBackStackTransitionState, private to it): the pop is prepared and the back
// stack listeners are told which fragments it starts to move.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class e0_2 implements FragmentManager.OpGenerator {
    private final FragmentManager manager;

    public e0_2(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean generateOps(ArrayList<BackStackRecord> records, ArrayList<Boolean> isRecordPop) {
        boolean added = manager.prepareBackStackState(records, isRecordPop);
        if (!manager.mBackStackChangeListeners.isEmpty() && records.size() > 0) {
            boolean isPop = isRecordPop.get(records.size() - 1);
            Set<Fragment> fragments = new LinkedHashSet<>();
            for (BackStackRecord record : records) {
                fragments.addAll(manager.fragmentsFromRecord(record));
            }
            for (FragmentManager.OnBackStackChangedListener listener : manager.mBackStackChangeListeners) {
                for (Fragment fragment : fragments) {
                    listener.onBackStackChangeStarted(fragment, isPop);
                }
            }
        }
        return added;
    }
}

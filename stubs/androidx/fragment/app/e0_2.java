// Stand-in name for the fragment manager's operation that prepares a predictive back transition
// (the library's PrepareBackStackTransitionState, private to it).
package androidx.fragment.app;

import java.util.ArrayList;

public final class e0_2 implements FragmentManager.OpGenerator {
    private final FragmentManager manager;

    public e0_2(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean generateOps(ArrayList<BackStackRecord> records, ArrayList<Boolean> isRecordPop) {
        return manager.prepareBackStackState(records, isRecordPop);
    }
}

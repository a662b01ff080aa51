// Stand-in name for the fragment manager's pop operation (the library's PopBackStackState, private
// to it): pops the back stack to the entry with the name or id, as FragmentManager.popBackStack does.
package androidx.fragment.app;

import java.util.ArrayList;

public final class d0_2 implements FragmentManager.OpGenerator {
    private final FragmentManager manager;
    private final String name;
    private final int id;
    private final int flags;

    public d0_2(FragmentManager manager, String name, int id, int flags) {
        this.manager = manager;
        this.name = name;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public boolean generateOps(ArrayList<BackStackRecord> records, ArrayList<Boolean> isRecordPop) {
        Fragment primaryNav = manager.mPrimaryNav;
        // A primary navigation fragment pops its own stack first when no entry is named.
        if (primaryNav != null && id < 0 && name == null) {
            if (primaryNav.getChildFragmentManager().popBackStackImmediate()) {
                return false;
            }
        }
        return manager.popBackStackState(records, isRecordPop, name, id, flags);
    }
}

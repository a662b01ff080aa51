// Stand-in name for the fragment manager's back stack record (BackStackRecord, which the library
// keeps package-private) as the app's back callback reaches it: s is its committed flag, q its
// list of runnables to run on commit; FragmentInternals.commit writes both back and commits it.
// One a_2 stands for one record, so what is set on it is not lost between reads.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public final class a_2 {
    private static final Map<BackStackRecord, a_2> WRAPPERS = new WeakHashMap<>();

    final BackStackRecord record;

    public boolean s;

    public ArrayList<Runnable> q;

    private a_2(BackStackRecord record) {
        this.record = record;
        this.s = record.mCommitted;
        this.q = record.mCommitRunnables;
    }

    static synchronized a_2 of(BackStackRecord record) {
        if (record == null) {
            return null;
        }
        a_2 wrapper = WRAPPERS.get(record);
        if (wrapper == null) {
            wrapper = new a_2(record);
            WRAPPERS.put(record, wrapper);
        }
        return wrapper;
    }

    @Override
    public String toString() {
        return record.toString();
    }
}

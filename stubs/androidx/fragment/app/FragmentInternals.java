// Stand-in for the fragment manager internals that the app's back callback (androidx.activity.T_2,
// kind 1) calls under other names: each method hands on to the library's package-private or private
// member of the same job.
package androidx.fragment.app;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FragmentInternals {
    private FragmentInternals() {
    }

    /** mTransitioningOp: the record of the back gesture in progress. */
    public static a_2 transitioningOp(FragmentManager manager) {
        return a_2.of(manager.mTransitioningOp);
    }

    public static void setTransitioningOp(FragmentManager manager, a_2 op) {
        manager.mTransitioningOp = op == null ? null : op.record;
    }

    /** mHandlingTransitioningOp */
    public static boolean handlingTransitioningOp(FragmentManager manager) {
        return manager.mHandlingTransitioningOp;
    }

    public static void setHandlingTransitioningOp(FragmentManager manager, boolean handling) {
        manager.mHandlingTransitioningOp = handling;
    }

    /** Commits the record with the committed flag and commit runnables set on its a_2. */
    public static int commit(a_2 op) {
        op.record.mCommitted = op.s;
        op.record.mCommitRunnables = op.q;
        return op.record.commit();
    }

    public static boolean execPendingActions(FragmentManager manager, boolean allowStateLoss) {
        return manager.execPendingActions(allowStateLoss);
    }

    public static void forcePostponedTransactions(FragmentManager manager) {
        invoke(manager, "forcePostponedTransactions");
    }

    public static void endAnimatingAwayFragments(FragmentManager manager) {
        invoke(manager, "endAnimatingAwayFragments");
    }

    public static void handleOnBackPressed(FragmentManager manager) {
        manager.handleOnBackPressed();
    }

    /** Runs the operation (a d0_2 or e0_2) with the manager's pending actions. */
    public static void enqueueAction(FragmentManager manager, Object action, boolean allowStateLoss) {
        manager.enqueueAction((FragmentManager.OpGenerator) action, allowStateLoss);
    }

    /** The special effects controllers of the containers that the records change. */
    public static Set<P0_2> collectChangedControllers(FragmentManager manager, List<a_2> ops, int start, int end) {
        ArrayList<BackStackRecord> records = new ArrayList<>();
        for (a_2 op : ops) {
            records.add(op == null ? null : op.record);
        }
        Set<P0_2> controllers = new LinkedHashSet<>();
        for (SpecialEffectsController controller : manager.collectChangedControllers(records, start, end)) {
            controllers.add(new P0_2(controller));
        }
        return controllers;
    }

    /** The operations the controller is running. */
    @SuppressWarnings("unchecked")
    static List<SpecialEffectsController.Operation> runningOperations(SpecialEffectsController controller) {
        try {
            Field field = SpecialEffectsController.class.getDeclaredField("runningOperations");
            field.setAccessible(true);
            return (List<SpecialEffectsController.Operation>) field.get(controller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** mBackStackChangeListeners */
    public static List<FragmentManager.OnBackStackChangedListener> backStackChangeListeners(FragmentManager manager) {
        return manager.mBackStackChangeListeners;
    }

    private static void invoke(FragmentManager manager, String name) {
        try {
            Method method = FragmentManager.class.getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

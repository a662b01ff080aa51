/*
 * Runnable that folds several deferred calls into one class: kind picks the branch in run, target
 * is cast to the type that branch needs, and argument is the int it passes on. Kinds 0 and 3
 * smooth-scroll a list to position argument, and kind 1 cancels the notification whose id is
 * argument. Kinds 2 and 4 hand argument to the target's method. Every other kind delivers
 * argument, together with 4, to the owner's receiver.
 */
package app.feed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import deferred.DeferredOwner;
import indexed.IndexedTarget;
import stateful.StatefulTarget;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public int argument;
    public int kind;


    /**
     * Nothing ties kind to the target's type. A mismatch only shows up when run casts target and
     * throws ClassCastException.
     */
    public DispatchRunnable(final Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // case0
    public DispatchRunnable(final PagerRecyclerView pagerRecyclerView, final int position) {
        kind = 0;
        this.argument = position;
        this.target = pagerRecyclerView;
    }


    // case5
    public DispatchRunnable(final DeferredOwner owner) {
        kind = 5;
        this.target = owner;
        // The value -1 reaches receiver.deliver unchanged as its first argument.
        this.argument = -1;
    }

    // case5; el segundo argumento no se usa
    public DispatchRunnable(final DeferredOwner owner, final int ignoredArgument) {
        this(owner);
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((RecyclerView) target).smoothScrollToPosition(argument);
                return;
            case 1:
                ((NotificationManager) ((SystemForegroundService) target).getSystemService(Context.NOTIFICATION_SERVICE)).cancel(argument);
                return;
            case 2:
                ((IndexedTarget) target).applyIndex(argument);
                return;
            case 3:
                ((com.google.android.material.datepicker.l_2) target).h.smoothScrollToPosition(argument);
                return;
            case 4:
                ((StatefulTarget) target).applyState(argument);
                return;
            // Covers kind 5 and also any value not listed above, negative ones included, so such a
            // runnable always needs a DeferredOwner target.
            default:
                ((DeferredOwner) target).receiver.deliver(argument, 4);
                return;
        }
    }
}

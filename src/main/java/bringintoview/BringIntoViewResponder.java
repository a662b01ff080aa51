/*
 * Answers bring-into-view requests by asking the Android view that hosts the delegate node to show
 * a rectangle on screen. It completes without suspending and returns Unit.
 */
package bringintoview;

import android.graphics.Rect;
import android.view.View;

import geometry.Bounds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import modifier.ElementNode;

import node.Coordinator;
import node.NodeHandle;

import views.ComposeContentUtils;

public final class BringIntoViewResponder implements BringIntoViewSuspender {
    public final NodeHandle delegate;

    public BringIntoViewResponder(ElementNode node) {
        this.delegate = node;
    }

    @Override
    public final Object bringIntoView(Coordinator coordinator, Function0 rectProvider, Continuation continuation) {
        View view = ComposeContentUtils.getView(delegate);
        // Root position of the coordinator's origin (packed offset 0), used to move the local rect
        // into root coordinates.
        long offset = coordinator.localToRoot(0L);
        Bounds rect = (Bounds) rectProvider.invoke();
        if (rect != null) {
            rect = rect.translate(offset);
        }
        if (rect != null) {
            // The int casts truncate the float edges toward zero, and false asks for a
            // non-immediate scroll. If the provider gives null, nothing is requested.
            view.requestRectangleOnScreen(
                    new Rect(
                            (int) rect.left,
                            (int) rect.top,
                            (int) rect.right,
                            (int) rect.bottom),
                    false);
        }
        return Unit.INSTANCE;
    }
}

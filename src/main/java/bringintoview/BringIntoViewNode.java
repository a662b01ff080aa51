/*
 * Modifier node that answers bring-into-view requests by running a
 * BringIntoViewLaunchContinuation, and works out where a child rect lies in its own layout.
 * attached becomes true on the first placement and is never reset here, so calculateTargetRect
 * gives null until the node is both active and placed. The traversal key lets lookups find nodes
 * of this kind.
 */
package bringintoview;

import compose.ComposeFlags;

import geometry.Bounds;

import app.ui.item.ItemScreenComposablesKt;

import keys.KeyToken;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import lambdas.IndexedLambda;

import layout.FormState;

import modifier.ElementNode;

import node.Coordinator;
import node.KeyedNode;
import node.NodeLookup;
import node.PlacementAware;

public final class BringIntoViewNode extends ElementNode implements BringIntoViewSuspender, PlacementAware, KeyedNode {
    public static final KeyToken KEY = new KeyToken(18, 0);
    public RequestState requestState;
    public boolean attached;

    @Override
    public final void onPlaced(Coordinator coordinates) {
        attached = true;
    }

    @Override
    public final void onMeasured(long size) {
    }

    @Override
    public final boolean autoInvalidate() {
        return false;
    }

    @Override
    public final Object traversalKey() {
        return KEY;
    }

    @Override
    public final Object bringIntoView(Coordinator coordinates, Function0 rectProvider, Continuation continuation) {
        // The launch lambda gets this node, the coordinates and the rect provider, plus a lambda
        // over the same three values as its scroll action.
        Object result = ItemScreenComposablesKt.runSuspending(new BringIntoViewLaunchContinuation(this, coordinates, rectProvider, new IndexedLambda(3, this, coordinates, rectProvider), null), continuation);
        // The suspended marker is passed through so the caller suspends; any other result is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    // Moves the provided rect by the origin of the given coordinates within this node's layout.
    public static final Bounds calculateTargetRect(BringIntoViewNode node, FormState formState, Function0 rectProvider) {
        if (!node.active || !node.attached) {
            return null;
        }
        Coordinator layout = NodeLookup.requireCoordinator(node);
        // A form state that is not attached counts as absent, so the result is null and the rect
        // provider is never invoked.
        if (!formState.isAttached()) {
            formState = null;
        }
        if (formState != null) {
            Bounds rect = (Bounds) rectProvider.invoke();
            if (rect != null) {
                // The form state's bounds in this layout give the offset; e.g. bounds with left 10
                // and top 20 move a rect at (0,0) to (10,20). A null rect from the provider gives
                // null.
                Bounds bounds = layout.boundsOf(formState, false);
                long offset = ComposeFlags.packOffset(bounds.left, bounds.top);
                return rect.translate(offset);
            }
            return null;
        }
        return null;
    }
}

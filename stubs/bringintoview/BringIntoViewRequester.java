// Stand-in for the bring-into-view requester of the app's bring-into-view code: asks its
// parents to bring rect (null: the whole node) into view, possibly suspending.
package bringintoview;

import geometry.Bounds;

import kotlin.coroutines.Continuation;

public interface BringIntoViewRequester {
    Object requestBringIntoView(Bounds rect, Continuation continuation);
}

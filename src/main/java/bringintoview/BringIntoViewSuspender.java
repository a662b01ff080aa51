/*
 * Contract for bringing a lazily supplied rect, local to a coordinator, into view.
 */
package bringintoview;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import node.Coordinator;

public interface BringIntoViewSuspender {
    Object bringIntoView(Coordinator coordinator, Function0 rectProvider, Continuation continuation);
}

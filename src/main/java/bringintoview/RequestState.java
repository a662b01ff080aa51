package bringintoview;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * What a bring-into-view node does itself with a child's rect (in the node's own space, from
 * localRect; null for none), for example scrolling it into its viewport, possibly suspending.
 */
public interface RequestState {
    Object bringChildIntoView(Function0 localRect, Continuation continuation);
}

// A lambda of several kinds; kind 3 is the bring-into-view node's target rect:
// the rect from the provider moved into the node's layout.
package lambdas;

import bringintoview.BringIntoViewNode;

import kotlin.jvm.functions.Function0;

import layout.FormState;

public final class IndexedLambda implements Function0<Object> {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public IndexedLambda(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            return BringIntoViewNode.calculateTargetRect((BringIntoViewNode) first, (FormState) second, (Function0) third);
        }
        throw new IllegalStateException("No lambda of kind " + kind);
    }
}

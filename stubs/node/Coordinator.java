// Stand-in for Compose's layout coordinates as the decompiled bring-into-view code uses them:
// localToRoot maps a local offset (packed in a long, x in the high 32 bits) to the root.
package node;

public interface Coordinator {
    long localToRoot(long relativeToLocal);
}

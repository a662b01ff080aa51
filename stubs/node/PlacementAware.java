// Stand-in for Compose's layout-aware modifier node: told when its layout is placed and measured
// (size packed in a long).
package node;

public interface PlacementAware {
    void onPlaced(Coordinator coordinates);

    void onMeasured(long size);
}

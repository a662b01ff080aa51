package indexed;

/**
 * Receiver of an index that DispatchRunnable (kind 2) hands on from the main thread.
 */
public interface IndexedTarget {
    void applyIndex(int index);
}

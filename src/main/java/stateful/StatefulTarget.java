package stateful;

/**
 * Receiver of a state value that DispatchRunnable (kind 4) hands on from the main thread.
 */
public interface StatefulTarget {
    void applyState(int state);
}

package deferred;

/**
 * Holder of a receiver to which DispatchRunnable (kind 5) delivers a value later, together with a
 * code that says how it was delivered.
 */
public class DeferredOwner {
    public final Receiver receiver;

    public DeferredOwner(final Receiver receiver) {
        this.receiver = receiver;
    }

    /** Takes the delivered value and its delivery code. */
    public interface Receiver {
        void deliver(int value, int code);
    }
}

// Stand-in for an event kept by a batching event store (not served).
package events;

public interface Event {
}

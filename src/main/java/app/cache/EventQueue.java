/*
 * Pairs a lock object with a bounded blocking queue that holds at most 512 events.
 */
package app.cache;

import java.util.concurrent.ArrayBlockingQueue;

public final class EventQueue {

    public final Object lock = new Object();

    public final ArrayBlockingQueue events = new ArrayBlockingQueue(512);
}

// Stand-in for a stored event record (not served): its id is -1 until one is given.
package records;

import events.Event;

public class EventRecord implements Event {
    public long id = -1L;
}

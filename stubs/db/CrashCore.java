// Stand-in for the crash reporter's core (not served): when it started, its workers, and the
// breadcrumbs logged so far (time since start, message), kept in memory.
package db;

import java.util.ArrayList;
import java.util.List;

public final class CrashCore {
    public final long startTime;
    public final CrashWorkers workers;
    public final List<String> log = new ArrayList<>();

    public CrashCore(long startTime, CrashWorkers workers) {
        this.startTime = startTime;
        this.workers = workers;
    }

    public synchronized void writeToLog(long timestamp, String message) {
        log.add(timestamp + " " + message);
    }
}

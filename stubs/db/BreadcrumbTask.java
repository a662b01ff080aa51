// Stand-in for the crash reporter's breadcrumb job (not served): writes one message, with its
// time since the core's start, to the core's log.
package db;

public final class BreadcrumbTask implements Runnable {
    private final CrashCore core;
    private final long timestamp;
    private final String message;

    public BreadcrumbTask(CrashCore core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        core.writeToLog(timestamp, message);
    }
}

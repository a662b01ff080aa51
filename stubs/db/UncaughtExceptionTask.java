// Stand-in for the crash reporter's job that records an uncaught exception (not served): the
// crash becomes a report of the controller.
package db;

import crash.CrashContext;

import java.util.concurrent.Callable;

public final class UncaughtExceptionTask implements Callable<Object> {
    private final CrashReportController controller;
    private final long timestamp;
    private final Throwable throwable;
    private final Thread thread;

    public UncaughtExceptionTask(CrashReportController controller, long timestamp, Throwable throwable, Thread thread, CrashContext context) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public Object call() {
        controller.recordCrash(timestamp, thread, throwable);
        return null;
    }
}

// Stand-in for the crash reporter's report controller (not served): crashes are kept in memory
// as reports; there is no crash server here, so sending them only marks them sent.
package db;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class CrashReportController {
    public final CrashWorkers workers;
    public final Reports reports = new Reports();
    public final Completion sendCompletion = new Completion();

    public CrashReportController(CrashWorkers workers) {
        this.workers = workers;
    }

    /** Makes ready the reports of earlier runs; in memory there are none to load. */
    public static void prepareReports(CrashReportController controller) {
    }

    public void recordCrash(long timestamp, Thread thread, Throwable throwable) {
        reports.add(timestamp + " " + thread.getName() + " " + throwable);
    }

    /** The reports not sent yet. */
    public static final class Reports {
        private final List<String> pending = new ArrayList<>();
        private final List<String> sent = new ArrayList<>();

        synchronized void add(String report) {
            pending.add(report);
        }

        public synchronized List<String> pending() {
            return new ArrayList<>(pending);
        }

        /** With no crash server here, each pending report is moved to the sent ones. */
        public void sendAll(Object settings, Executor executor) {
            executor.execute(() -> {
                synchronized (this) {
                    sent.addAll(pending);
                    pending.clear();
                }
            });
        }
    }

    /** Completes once, when the cached reports have been sent. */
    public static final class Completion {
        private boolean done;

        public synchronized void complete(Object ignored) {
            done = true;
        }

        public synchronized boolean isDone() {
            return done;
        }
    }
}

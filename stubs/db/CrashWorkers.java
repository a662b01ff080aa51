// Stand-in for the crash reporter's workers (not served): the common worker its tasks run on.
package db;

public final class CrashWorkers {
    public final CrashWorker common;

    public CrashWorkers(CrashWorker common) {
        this.common = common;
    }
}

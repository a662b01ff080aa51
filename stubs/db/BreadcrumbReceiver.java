// Stand-in for the crash reporter's breadcrumb handler (not served): breadcrumbs go to its core.
package db;

public final class BreadcrumbReceiver {
    public final CrashCore core;

    public BreadcrumbReceiver(CrashCore core) {
        this.core = core;
    }
}

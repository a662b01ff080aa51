// Stand-in for the crash reporter's breadcrumb source (not served): where the receiver of
// analytics events for breadcrumbs is registered.
package breadcrumbs;

import db.BreadcrumbReceiver;

public interface ReceiverRegistry {
    void register(BreadcrumbReceiver receiver);
}

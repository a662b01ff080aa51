/*
 * Singleton invitation action whose equals holds for any DismissAction. Its hashCode is a fixed
 * constant, consistent with that equality, and toString is always "Dismiss".
 */
package app.order.flow;

public final class DismissAction implements InvitationAction {

    public static final DismissAction INSTANCE = new DismissAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DismissAction)) {
            return false;
        }
        DismissAction dismissAction = (DismissAction) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 176312339;
    }

    @Override
    public final String toString() {
        return "Dismiss";
    }
}

/*
 * Singleton invitation action. equals accepts any instance of this class, and hashCode and
 * toString return fixed values, so every instance compares, hashes and prints the same.
 */
package app.order.flow;

public final class AcceptedInvitationAction implements InvitationAction {

    public static final AcceptedInvitationAction INSTANCE = new AcceptedInvitationAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcceptedInvitationAction)) {
            return false;
        }
        AcceptedInvitationAction acceptedInvitationAction = (AcceptedInvitationAction) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return 1135907191;
    }

    @Override
    public final String toString() {
        return "AcceptedInvitation";
    }
}

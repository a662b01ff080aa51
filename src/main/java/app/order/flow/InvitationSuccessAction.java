/*
 * Singleton invitation action. equals is true for any InvitationSuccessAction, and hashCode
 * returns one fixed value so equal instances hash alike. toString always gives
 * "InvitationSuccess", whichever instance is used.
 */
package app.order.flow;

public final class InvitationSuccessAction implements InvitationAction {

    public static final InvitationSuccessAction INSTANCE = new InvitationSuccessAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvitationSuccessAction)) {
            return false;
        }
        InvitationSuccessAction invitationSuccessAction = (InvitationSuccessAction) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1298114445;
    }

    @Override
    public final String toString() {
        return "InvitationSuccess";
    }
}

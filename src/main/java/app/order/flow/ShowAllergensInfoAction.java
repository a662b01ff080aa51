/*
 * Singleton invitation action. equals holds for any ShowAllergensInfoAction, hashCode is a
 * constant that agrees with that equality, and toString always returns "ShowAllergensInfo", so all
 * instances behave identically.
 */
package app.order.flow;

public final class ShowAllergensInfoAction implements InvitationAction {

    public static final ShowAllergensInfoAction INSTANCE = new ShowAllergensInfoAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAllergensInfoAction)) {
            return false;
        }
        ShowAllergensInfoAction showAllergensInfoAction = (ShowAllergensInfoAction) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1609465035;
    }

    @Override
    public final String toString() {
        return "ShowAllergensInfo";
    }
}

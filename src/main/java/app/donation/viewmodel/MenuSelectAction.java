/*
 * Turns a fixed menu choice into a no-argument action. The constructor stores a kind and a
 * Function1, and invoke passes that function one value chosen by kind, either a Boolean or a
 * ManageAccountAction constant, then returns Unit. The caller must pair each kind with a function
 * that accepts the value type that kind produces.
 */
package app.donation.viewmodel;

import manageaccount.ManageAccountAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuSelectAction implements Function0 {
    /**
     * 0 and 1 both send FALSE and 2 sends TRUE. Kinds 3 to 15 each send a distinct
     * ManageAccountAction, and every other value, including negatives, sends HELP_WITH_ORDER.
     */
    public final int kind;
    public final Function1 onSelect;

    public MenuSelectAction(int i, Function1 function1) {
        this.kind = i;
        this.onSelect = function1;
    }

    /**
     * Each call invokes onSelect exactly once and ignores its result.
     */
    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        int i = this.kind;
        Function1 function1 = this.onSelect;
        // For example, kind 9 makes the function receive PAYMENT_OPTIONS, and kind 16 falls to the
        // default branch with HELP_WITH_ORDER.
        switch (i) {
            case 0:
                function1.invoke(bool);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(bool);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(ManageAccountAction.ACCOUNT_DETAILS);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(ManageAccountAction.HELP_CENTER);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(ManageAccountAction.JOIN_TGTG);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(ManageAccountAction.HIDDEN_STORES);
                return Unit.INSTANCE;
            case 7:
                function1.invoke(ManageAccountAction.BLOG);
                return Unit.INSTANCE;
            case 8:
                function1.invoke(ManageAccountAction.LEGAL);
                return Unit.INSTANCE;
            case 9:
                function1.invoke(ManageAccountAction.PAYMENT_OPTIONS);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(ManageAccountAction.VOUCHERS);
                return Unit.INSTANCE;
            case 11:
                function1.invoke(ManageAccountAction.NOTIFICATIONS);
                return Unit.INSTANCE;
            case 12:
                function1.invoke(ManageAccountAction.INVITE_FRIENDS);
                return Unit.INSTANCE;
            case 13:
                function1.invoke(ManageAccountAction.RECOMMEND_STORE);
                return Unit.INSTANCE;
            case 14:
                function1.invoke(ManageAccountAction.STORE_SIGNUP);
                return Unit.INSTANCE;
            case 15:
                function1.invoke(ManageAccountAction.GO_TO_MYSTORE);
                return Unit.INSTANCE;
            default:
                function1.invoke(ManageAccountAction.HELP_WITH_ORDER);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Adapts one of three composable calls to the two-argument Function2 form. invoke takes the
 * Composer and an Integer, picks a branch by kind, casts the stored untyped slots to the parameter
 * types that branch needs, and forwards them with the stored flag values. The first constructor
 * lets the caller choose kind and fills the slots in argument order. The second fixes kind at 2
 * and places an Invitation, three Function0 callbacks, two MutableState values and a Function2 in
 * the slots the default branch reads.
 */
package app.donation.viewmodel;

import W.U_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.screens.ScreenComponentsKt;

import app.ui.item.ItemScreenComposablesKt;

import com.app.tgtg.model.remote.invitation.Invitation;
import com.app.tgtg.model.remote.item.response.CharityItem;
import com.app.tgtg.model.remote.user.response.charity.CharityPlanCollectorType;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CharityInviteLambda implements Function2 {
    /**
     * 0 calls CharityItemDetails, 1 calls CharityPlanDetails, and every other value calls
     * InvitationTabs.
     */
    public final int kind;
    /**
     * This slot and the six after it are untyped because their contents depend on kind; for kind
     * 1, for example, onSelect holds a String rather than a function, so the slot names only fit
     * kind 0.
     */
    public final Object context;
    public final Object item;
    public final Object onSelect;
    public final Object content;
    public final Object callbackA;
    public final Object callbackB;
    public final Object callbackC;
    /**
     * Forwarded with its low bit set and passed through U_2.j0, while extraFlags is forwarded
     * unchanged.
     */
    public final int changedFlags;
    public final int extraFlags;

    public CharityInviteLambda(Modifier modifier, Object item, Object onSelect, Object content, Object callbackA, Object callbackB, Object callbackC, int i, int i2, int kind) {
        this.kind = kind;
        this.context = modifier;
        this.item = item;
        this.onSelect = onSelect;
        this.content = content;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    /**
     * The first argument is the Composer despite its parameter name. Each branch casts the second
     * argument to Integer and calls getClass, which throws ClassCastException for a non-Integer
     * and NullPointerException for null; the value itself is never used.
     */
    @Override
    public final Object invoke(Object animatedContentTransitionScope, Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.context;
                    CharityItem charityItem = (CharityItem) this.item;
                    Function1 function1 = (Function1) this.onSelect;
                    Function1 function12 = (Function1) this.content;
                    Function0 function0 = (Function0) this.callbackA;
                    Function0 function02 = (Function0) this.callbackB;
                    Function0 function03 = (Function0) this.callbackC;
                    Composer composer = (Composer) animatedContentTransitionScope;
                    ((Integer) obj).getClass();
                    // Slot order matches parameter order: item, onSelect and content become the
                    // CharityItem and the two Function1 arguments, and callbacks A to C become the
                    // three Function0 arguments.
                    ItemScreenComposablesKt.CharityItemDetails(modifier, charityItem, function1, function12, function0, function02, function03, composer, U_2.j0(this.changedFlags | 1), this.extraFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.context;
                    String str = (String) this.item;
                    String str2 = (String) this.onSelect;
                    String str3 = (String) this.content;
                    String str4 = (String) this.callbackA;
                    String str5 = (String) this.callbackB;
                    // The five String slots, item through callbackB, come first and the collector
                    // type sits in callbackC, so a caller of the first constructor passes it as
                    // the last object argument.
                    CharityPlanCollectorType charityPlanCollectorType = (CharityPlanCollectorType) this.callbackC;
                    Composer composer = (Composer) animatedContentTransitionScope;
                    ((Integer) obj).getClass();
                    ItemScreenComposablesKt.CharityPlanDetails(modifier, str, str2, str3, str4, str5, charityPlanCollectorType, composer, U_2.j0(this.changedFlags | 1), this.extraFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The context slot is cast to Invitation here, so this branch relies on the
                    // slot layout the second constructor sets.
                    Invitation invitation = (Invitation) this.context;
                    Function0 function0 = (Function0) this.callbackA;
                    Function0 function02 = (Function0) this.callbackB;
                    Function0 function03 = (Function0) this.callbackC;
                    MutableState mutableFlag = (MutableState) this.item;
                    MutableState mutableFlag2 = (MutableState) this.onSelect;
                    Function2 function2 = (Function2) this.content;
                    Composer composer = (Composer) animatedContentTransitionScope;
                    ((Integer) obj).getClass();
                    ScreenComponentsKt.InvitationTabs(invitation, function0, function02, function03, mutableFlag, mutableFlag2, function2, composer, U_2.j0(this.changedFlags | 1), this.extraFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind at 2 and maps each argument to the slot the default branch of invoke reads it
     * from, so mutableFlag lands in item and function2 in content.
     */
    public CharityInviteLambda(Invitation invitation, Function0 function0, Function0 function02, Function0 function03, MutableState mutableFlag, MutableState mutableFlag2, Function2 function2, int i, int i2) {
        this.kind = 2;
        this.context = invitation;
        this.callbackA = function0;
        this.callbackB = function02;
        this.callbackC = function03;
        this.item = mutableFlag;
        this.onSelect = mutableFlag2;
        this.content = function2;
        this.changedFlags = i;
        this.extraFlags = i2;
    }
}

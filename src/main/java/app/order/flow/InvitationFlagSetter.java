/*
 * Suspend lambda that writes enabled into the preferences under OrderViewModel.INVITATION_KEY.
 * create copies enabled into a fresh instance and stores the received MutablePreferences in value.
 * invokeSuspend then sets the key and returns without suspending.
 */
package app.order.flow;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InvitationFlagSetter extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;
    public final boolean enabled;

    public InvitationFlagSetter(boolean z, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InvitationFlagSetter invitationFlagSetter = new InvitationFlagSetter(this.enabled, continuation);
        invitationFlagSetter.value = obj;
        return invitationFlagSetter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be MutablePreferences; anything else fails the cast with
        // ClassCastException before any write.
        return ((InvitationFlagSetter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so in that case the key is left unchanged.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.value).set(OrderViewModel.INVITATION_KEY, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}

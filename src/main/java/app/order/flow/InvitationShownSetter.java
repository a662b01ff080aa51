/*
 * Suspend lambda that sets the given Compose state to TRUE when run. create drops the
 * CoroutineScope it receives and keeps only flag, because the body uses no receiver. invokeSuspend
 * rethrows a failed result and otherwise writes TRUE without suspending.
 */
package app.order.flow;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InvitationShownSetter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState flag;

    public InvitationShownSetter(MutableState mutableFlag, Continuation continuation) {
        super(2, continuation);
        this.flag = mutableFlag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvitationShownSetter(this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope even though create ignores it, so a
        // non-scope argument fails here.
        return ((InvitationShownSetter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

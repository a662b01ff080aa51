/*
 * Suspend lambda that logs a failed remote config fetch under the SessionConfigFetcher tag, naming
 * the string passed as its first argument. create makes a copy that holds that string, and invoke
 * runs the copy once. It never suspends and returns Unit.
 */
package session.config;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RemoteConfigErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object configKey;

    public RemoteConfigErrorLogger(int key, Continuation continuation) {
        super(key, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 is fixed here, whatever value the first instance was built with.
        RemoteConfigErrorLogger logger = new RemoteConfigErrorLogger(2, continuation);
        logger.configKey = obj;
        return logger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoteConfigErrorLogger) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) configKey);
        return Unit.INSTANCE;
    }
}

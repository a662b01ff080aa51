/*
 * A coroutine body that puts one String into a captured MutableState; CollectionLoader gives a
 * fresh instance to BannerContent.launchCountdown. invoke builds a copy carrying the incoming
 * value through create and runs it at once, never suspending.
 */
package app.order.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState state;
   /**
    * Assigned only in create, so an instance built directly keeps null here.
    */
   public Object value;

   public ValueStateUpdater(MutableState state, Continuation continuation) {
       super(2, continuation);
       this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ValueStateUpdater updater = new ValueStateUpdater(this.state, continuation);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // A value that is not a String throws at this cast, and the state is left untouched.
      return ((ValueStateUpdater)this.create((String)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
       Cc.r_2.b(result);
       String newValue = (String) this.value;
       // A null value passes the cast and is written to the state as null.
       this.state.setValue(newValue);
       return Unit.INSTANCE;
   }
}

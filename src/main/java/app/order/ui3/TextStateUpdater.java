/*
 * A coroutine body that stores one String into a captured MutableState; CollectionLoaderAlt hands
 * a fresh instance to BannerContent.launchCountdown. invoke copies it with the incoming value
 * through create and runs the copy straight away.
 */
package app.order.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState state;
   /**
    * Filled only on the copies create makes; the constructor leaves it at its default null.
    */
   public Object value;

   public TextStateUpdater(MutableState state, Continuation continuation) {
       super(2, continuation);
       this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      TextStateUpdater updater = new TextStateUpdater(this.state, continuation);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // The cast throws ClassCastException for a non-String value before any write happens.
      return ((TextStateUpdater)this.create((String)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
       Cc.r_2.b(result);
       String newValue = (String) this.value;
       // Because the cast lets null through, a null value clears the state to null.
       this.state.setValue(newValue);
       return Unit.INSTANCE;
   }
}

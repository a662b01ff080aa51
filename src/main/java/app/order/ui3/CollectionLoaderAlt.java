/*
 * Runs once as a coroutine body that starts BannerContent.launchCountdown for a non-null order id
 * and writes what it delivers into a MutableState through TextStateUpdater. It matches
 * CollectionLoader except for that updater. invoke copies the instance with create and runs the
 * copy straight away.
 */
package app.order.ui3;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import app.ui.item2.BannerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionLoaderAlt extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Long orderId;
   public final CoroutineScope repository;
   public final MutableState state;

   public CollectionLoaderAlt(Long orderId, CoroutineScope repository, MutableState state, Continuation continuation) {
       super(2, continuation);
       this.orderId = orderId;
       this.repository = repository;
       this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The copy gets only the new continuation, and the id, scope and state carry over from this
      // instance.
      return (Continuation)(new CollectionLoaderAlt(this.orderId, this.repository, this.state, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CollectionLoaderAlt)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
       Cc.r_2.b(result);
      Number id = this.orderId;
      // The null guard avoids unboxing a null Long. With a null id, nothing starts and the state
      // keeps its value.
      if (id != null) {
         BannerContent.launchCountdown(this.repository, id.longValue(), null, new TextStateUpdater(this.state, (Continuation)null), 6);
      }

      return Unit.INSTANCE;
   }
}

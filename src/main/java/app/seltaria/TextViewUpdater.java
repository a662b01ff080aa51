/*
 * A coroutine body that puts one String into the TextView held by a FilterBinding. invoke copies
 * itself through create with the incoming value and runs the copy at once, with no suspension
 * point.
 */
package app.seltaria;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.binding.FilterBinding;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextViewUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FilterBinding binding;
   /**
    * Set only on the copies create makes, so an instance from the constructor holds null.
    */
   public Object text;

   public TextViewUpdater(FilterBinding binding, Continuation continuation) {
       super(2, continuation);
       this.binding = binding;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      TextViewUpdater updater = new TextViewUpdater(this.binding, continuation);
      updater.text = value;
      return updater;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // A value that is not a String throws at this cast, before the view is touched.
      return ((TextViewUpdater)this.create((String)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
       Cc.r_2.b(result);
       // binding.textView is cast to TextView before setText. Android views must be updated on the
       // main thread, so this coroutine has to run there.
       String newText = (String) this.text;
       ((TextView) this.binding.textView).setText(newText);
       return Unit.INSTANCE;
   }
}

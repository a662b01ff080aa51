package app.order.ui3;

import W.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that stores each String it is invoked with into state. create makes a fresh
 * instance holding that value.
 */
public final class StringStateUpdater extends Ic.i_2 implements Function2 {
   public final o0_2 state;
   public Object value;

   public StringStateUpdater(o0_2 state, Gc.a_2 continuation) {
       super(2, continuation);
       this.state = state;
   }

   @Override
   public final Gc.a_2 create(Object value, Gc.a_2 continuation) {
      StringStateUpdater updater = new StringStateUpdater(this.state, continuation);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // A value that is not a String fails this cast before state is touched.
      return ((StringStateUpdater)this.create((String)value, (Gc.a_2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       Hc.a_2 suspended = Hc.a_2.COROUTINE_SUSPENDED;
       Cc.r_2.b(result);
       String newValue = (String) this.value;
       this.state.setValue(newValue);
       return Unit.INSTANCE;
   }
}

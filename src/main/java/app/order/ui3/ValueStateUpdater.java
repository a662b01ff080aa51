package app.order.ui3;

import W.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that sets state to each String it is invoked with. create builds a new instance
 * per value and keeps the same state.
 */
public final class ValueStateUpdater extends Ic.i_2 implements Function2 {
   public final o0_2 state;
   public Object value;

   public ValueStateUpdater(o0_2 state, Gc.a_2 continuation) {
       super(2, continuation);
       this.state = state;
   }

   @Override
   public final Gc.a_2 create(Object value, Gc.a_2 continuation) {
      ValueStateUpdater updater = new ValueStateUpdater(this.state, continuation);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Anything other than a String fails this cast, and state keeps its previous value.
      return ((ValueStateUpdater)this.create((String)value, (Gc.a_2)continuation)).invokeSuspend(Unit.INSTANCE);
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

package app.seltaria;

import app.binding.FilterBinding;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that writes each String it is invoked with into binding.textView. Every
 * invocation gets a fresh instance from create that carries that value.
 */
public final class TextViewUpdater extends Ic.i_2 implements Function2 {
   public final FilterBinding binding;
   public Object text;

   public TextViewUpdater(FilterBinding binding, Gc.a_2 continuation) {
       super(2, continuation);
       this.binding = binding;
   }

   @Override
   public final Gc.a_2 create(Object value, Gc.a_2 continuation) {
      TextViewUpdater updater = new TextViewUpdater(this.binding, continuation);
      updater.text = value;
      return updater;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // A value that is not a String fails this cast with ClassCastException before any text
      // changes.
      return ((TextViewUpdater)this.create((String)value, (Gc.a_2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       Hc.a_2 suspended = Hc.a_2.COROUTINE_SUSPENDED;
       Cc.r_2.b(result);
       String newText = (String) this.text;
       ((TextView) this.binding.textView).setText(newText);
       return Unit.INSTANCE;
   }
}

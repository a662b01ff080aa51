/*
 * Collects emitted strings for a FlashSaleViewHolder and writes each one into its binding's text
 * view. invoke builds a fresh collector per value through create, then runs its body at once with
 * Unit. The body never suspends, so each emission is applied before invoke returns.
 */
package app.ui.coroutines;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // The emitted text, handed from create to invokeSuspend
    public Object text;
    public final FlashSaleViewHolder this$0;

    public TextUpdateCollector(FlashSaleViewHolder viewHolder, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FlashSaleViewHolder viewHolder = this.this$0;
        TextUpdateCollector collector = new TextUpdateCollector(viewHolder, continuation);
        collector.text = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is cast to String, so a non-string emission throws ClassCastException here
        // before any text is set.
        TextUpdateCollector collector = (TextUpdateCollector) create((String) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return collector.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed as result is rethrown here, leaving the text view unchanged.
        ResultKt.throwOnFailure(result);
        String str = (String) this.text;
        this.this$0.binding.textView.setText(str);
        return Unit.INSTANCE;
    }
}

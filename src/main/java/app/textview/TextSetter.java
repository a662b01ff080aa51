/*
 * Suspend lambda that shows a pickup interval in the payment binding's text view. create stores
 * each received string in value. invokeSuspend formats that string into the pickup_interval
 * resource through the root view's context and sets the result as the text.
 */
package app.textview;

import android.widget.TextView;

import app.binding.PaymentFragmentHelper;

import com.app.tgtg.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TextSetter extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;
    public final PaymentFragmentHelper binding;

    public TextSetter(PaymentFragmentHelper paymentFragmentHelper, Continuation continuation) {
        super(2, continuation);
        this.binding = paymentFragmentHelper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TextSetter textSetter = new TextSetter(this.binding, continuation);
        textSetter.value = obj;
        return textSetter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String; any other type fails the cast before anything is
        // shown.
        return ((TextSetter) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.value;
        PaymentFragmentHelper paymentFragmentHelper = this.binding;
        ((TextView) paymentFragmentHelper.textView).setText(paymentFragmentHelper.getRoot().getContext().getString(R.string.pickup_interval, str));
        return Unit.INSTANCE;
    }
}

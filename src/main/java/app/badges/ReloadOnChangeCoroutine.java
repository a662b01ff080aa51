/*
 * Suspend block that compares an integer Compose state with the value it was created for and, when
 * they differ, starts an article reload in the handler's viewModelScope. create copies the three
 * captured values into a fresh instance bound to the given continuation, and invoke runs that
 * copy's invokeSuspend straight away. The body has no suspension point: it finishes in one pass
 * and returns Unit.
 */
package app.badges;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.compose.screens.ArticleHandler;
import articles.ReloadArticleCoroutine;

import androidx.compose.runtime.MutableIntState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import db.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReloadOnChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState $this_reloadOnChange;
    public final ArticleHandler $this_with;
    public final int $stateId;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArticleHandler articleHandler = this.$this_with;
        MutableIntState counterState = this.$this_reloadOnChange;
        return new ReloadOnChangeCoroutine(this.$stateId, articleHandler, counterState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadOnChangeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the state is read.
        ResultKt.throwOnFailure(obj);
        // Reload once the state no longer matches the one this coroutine was started with
        if (((MutableIntState) this.$this_reloadOnChange).getIntValue() != this.$stateId) {
            // The reload gets the value read now, not $stateId. Created with 2 while the state
            // holds 5, it starts ReloadArticleCoroutine with 5; if the state still holds 2,
            // nothing is launched.
            int currentState = ((MutableIntState) this.$this_reloadOnChange).getIntValue();
            ArticleHandler articleHandler = this.$this_with;
            // getClass serves only as a null check on the handler before its scope is fetched.
            articleHandler.getClass();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(articleHandler), null, null, new ReloadArticleCoroutine(articleHandler, currentState, null), 3);
        }
        return Unit.INSTANCE;
    }

    public ReloadOnChangeCoroutine(int i, ArticleHandler articleHandler, MutableIntState counterState, Continuation continuation) {
        super(2, continuation);
        this.$stateId = i;
        this.$this_with = articleHandler;
        this.$this_reloadOnChange = counterState;
    }
}

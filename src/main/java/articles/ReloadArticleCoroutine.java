/*
 * A coroutine body, in Kotlin's suspend-lambda form, that asks the handler to load one badge's
 * details. create copies the captured handler and badge id into a fresh instance bound to the new
 * continuation, and invoke calls create and then runs invokeSuspend at once.
 */
package articles;

import app.compose.screens.ArticleHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Reloads the badge details of the badges screen for badge $badgeId (the view model loads them).
 * Never suspends.
 */
public final class ReloadArticleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticleHandler $handler;
    public final int $badgeId;

    public ReloadArticleCoroutine(ArticleHandler handler, int badgeId, Continuation continuation) {
        // Arity 2: the scope and the continuation.
        super(2, continuation);
        this.$handler = handler;
        this.$badgeId = badgeId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadArticleCoroutine(this.$handler, this.$badgeId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws.
        return ((ReloadArticleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any loading starts.
        ResultKt.throwOnFailure(obj);
        this.$handler.loadBadgeDetails(this.$badgeId);
        return Unit.INSTANCE;
    }
}

/*
 * Wraps one bitmap update as a Kotlin suspend lambda in the shape the coroutine runtime calls.
 * invoke calls create, which builds a fresh instance bound to the new continuation but carrying
 * the same view model and bitmap, and then runs invokeSuspend on it with Unit. The scope argument
 * is never stored.
 */
package app.charity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * This coroutine body hands bitmap to the object held by viewModel.fileLiveDataLazy. It completes
 * without suspending.
 */
public final class BitmapUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final CharityDocumentsViewModel viewModel;

    public BitmapUpdateCoroutine(final CharityDocumentsViewModel viewModel, final Bitmap bitmap,
                                 final Continuation continuation) {
        // Arity 2 matches Function2: the scope value plus the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
    }

    @NonNull
    @Override
    public final Continuation create(@NonNull final Object value, @NonNull final Continuation continuation) {
        return new BitmapUpdateCoroutine(viewModel, bitmap, continuation);
    }


    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((BitmapUpdateCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull final Object result) {
        final CoroutineSingletons collector = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any update. The bitmap is set with
        // LiveData.setValue, so this body must run on the main thread.
        ResultKt.throwOnFailure(result);
        ((MutableLiveData) (viewModel.getFileLiveDataLazy().getValue())).setValue(bitmap);
        return Unit.INSTANCE;
    }

}

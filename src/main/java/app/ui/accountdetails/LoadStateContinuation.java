/*
 * Carries the suspended state of AccountDetailsViewModel.loadState. result and label hold the
 * resume value and the step, and invokeSuspend re-enters loadState with itself.
 */
package app.ui.accountdetails;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    // View model kept across suspension by the state machine in loadState
    public AccountDetailsViewModel savedViewModel;
    public Object result;
    public int label;
    public final AccountDetailsViewModel this$0;

    public LoadStateContinuation(AccountDetailsViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entry, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return AccountDetailsViewModel.loadState(this.this$0, null, this);
    }
}

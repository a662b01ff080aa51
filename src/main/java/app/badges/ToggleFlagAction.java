/*
 * Click action that either writes a fixed index into an integer state or flips one answer in a
 * survey view model's list of selected Boolean flags. With $r8$classId 0 it sets the
 * MutableIntState to $index, which that constructor fixes at -1. The other ids read the current
 * list from getSelectedAnswers and count its true entries. They then edit entry $index of the list
 * from toMutableList and publish it with setValue. Case 1 and the default differ only in the view
 * model type they cast to.
 */
package app.badges;

import kotlin.collections.CollectionsKt;
import collectionutil.CollectionUtils2;

import androidx.compose.runtime.MutableIntState;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import survey.rewards.NotRedeemedSurveyViewModel;

import app.survey.bbm.BbmSurveyViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleFlagAction implements Function0 {
    public final int $r8$classId;
    /**
     * Holds a MutableIntState for id 0 and a survey view model otherwise. It is cast in invoke and
     * not checked here.
     */
    public final Object $this_with;
    /**
     * Position of the answer to flip. It must lie within the list, since get and set throw
     * IndexOutOfBoundsException otherwise.
     */
    public final int $index;

    /**
     * Builds the id-0 action; because $index is fixed at -1, invoking it always stores -1 in the
     * state.
     */
    public ToggleFlagAction(MutableIntState counterState) {
        this.$r8$classId = 0;
        this.$index = -1;
        this.$this_with = counterState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Count of true entries, shared by both survey branches. Only one branch runs per call, so
        // it starts at 0 each time.
        int i = 0;
        switch (this.$r8$classId) {
            case 0:
                ((MutableIntState) this.$this_with).setIntValue(this.$index);
                return Unit.INSTANCE;
            case 1:
                MutableStateFlow flow = ((BbmSurveyViewModel) this.$this_with).getSelectedAnswers();
                List list = (List) flow.getValue();
                ArrayList mutableList = CollectionUtils2.toMutableList((Collection) list);
                Iterable iterable = (Iterable) list;
                if (!((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        if (((Boolean) it.next()).booleanValue()) {
                            i++;
                            // Guards the int counter against wrapping past Integer.MAX_VALUE.
                            // throwCountOverflow throws, so the throw null after it is not
                            // reached.
                            if (i < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // With two or more flags set, the entry can only be cleared
                    if (i >= 2) {
                        // Together these rules cap the selection at two. For [true, true, false],
                        // index 2 changes nothing and no value is published, while index 0 gives
                        // [false, true, false].
                        if (((Boolean) mutableList.get(this.$index)).booleanValue()) {
                            mutableList.set(this.$index, false);
                            flow.setValue(mutableList);
                        }
                        return Unit.INSTANCE;
                    }
                    // With fewer than two true entries the entry simply flips: [true, false,
                    // false] with index 1 becomes [true, true, false].
                    mutableList.set(this.$index, !((Boolean) mutableList.get(this.$index)).booleanValue());
                    flow.setValue(mutableList);
                    return Unit.INSTANCE;
                }
                // Reached only for an empty list, where get throws IndexOutOfBoundsException for
                // every index.
                mutableList.set(this.$index, !((Boolean) mutableList.get(this.$index)).booleanValue());
                flow.setValue(mutableList);
                return Unit.INSTANCE;
            default:
                // Same steps as case 1, against a NotRedeemedSurveyViewModel whose
                // getSelectedAnswers result is cast to MutableStateFlow here.
                MutableStateFlow flow2 = (MutableStateFlow) ((NotRedeemedSurveyViewModel) this.$this_with).getSelectedAnswers();
                List list2 = (List) flow2.getValue();
                ArrayList mutableList2 = CollectionUtils2.toMutableList((Collection) list2);
                Iterable iterable2 = (Iterable) list2;
                if (!((Collection) iterable2).isEmpty()) {
                    Iterator it2 = iterable2.iterator();
                    while (it2.hasNext()) {
                        if (((Boolean) it2.next()).booleanValue()) {
                            i++;
                            if (i < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // With two or more flags set, the entry can only be cleared
                    if (i >= 2) {
                        if (((Boolean) mutableList2.get(this.$index)).booleanValue()) {
                            mutableList2.set(this.$index, false);
                            flow2.setValue(mutableList2);
                        }
                        return Unit.INSTANCE;
                    }
                    mutableList2.set(this.$index, !((Boolean) mutableList2.get(this.$index)).booleanValue());
                    flow2.setValue(mutableList2);
                    return Unit.INSTANCE;
                }
                mutableList2.set(this.$index, !((Boolean) mutableList2.get(this.$index)).booleanValue());
                flow2.setValue(mutableList2);
                return Unit.INSTANCE;
        }
    }

    /**
     * $r8$classId 1 expects a BbmSurveyViewModel as viewModel, and any value other than 0 expects a
     * NotRedeemedSurveyViewModel. The cast happens only when invoke runs.
     */
    public ToggleFlagAction(ViewModel viewModel, int i, int i2) {
        this.$r8$classId = i2;
        this.$this_with = viewModel;
        this.$index = i;
    }
}

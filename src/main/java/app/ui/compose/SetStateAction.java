/*
 * Writes a fixed value into one MutableState when invoked, with classId choosing the value. Most
 * branches write Boolean.TRUE or Boolean.FALSE. Branch 12 passes the state to
 * SheetHelpers.collapseSheet, branch 13 writes SheetValue.Hidden, and branches 25 and 26 write
 * UserStatus.NONE. Each call returns Unit, and calling it again writes the same value again.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import app.order.ui3.UserStatus;
import androidx.compose.material3.SheetValue;
import app.ui.state.SheetHelpers;

import com.app.tgtg.activities.main.fragments.browse.map.bottomSheet.MapBottomSheet;
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity;
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * TRUE is written for classId 0, 1, 2, 7, 10, 11, 17 and 22. FALSE is written for 3 to 6, 8, 9, 14
 * to 16, 18 to 21, 23, 24, 27, 28 and every value outside 0 to 28.
 */
public final class SetStateAction implements Function0 {
    public final int classId;
    /**
     * The state is a raw MutableState, so nothing checks the type of value written. A caller must
     * pair each classId with a state whose readers expect the matching type: Boolean for most
     * branches, SheetValue for 13 and UserStatus for 25 and 26.
     */
    public final MutableState state;

    /**
     * Both arguments are stored unchecked. A null state throws NullPointerException only when
     * invoke runs a branch that calls setValue, which is every branch except 12.
     */
    public SetStateAction(MutableState state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int classId = this.classId;
        MutableState mutableFlag = this.state;
        // For example, new SetStateAction(s, 3).invoke() leaves s holding FALSE, and classId 22
        // leaves it holding TRUE.
        switch (classId) {
            case 0:
                mutableFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                mutableFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                mutableFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                mutableFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                mutableFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                mutableFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                // Branch 12 writes nothing itself; what happens to the state is left to
                // SheetHelpers.collapseSheet.
                SheetHelpers.collapseSheet(mutableFlag);
                return Unit.INSTANCE;
            case 13: {
                int flag = MapBottomSheet.DEFAULT_FLAG;
                // Branch 13 writes SheetValue.Hidden straight into the state rather than going
                // through SheetHelpers as branch 12 does.
                mutableFlag.setValue(SheetValue.Hidden);
                return Unit.INSTANCE;
            }
            case 14:
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17: {
                int flag = ManufacturerOrderActivity.DEFAULT_FLAG;
                mutableFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 18: {
                int flag = ManufacturerOrderActivity.DEFAULT_FLAG;
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 19: {
                int flag = ManufacturerOrderActivity.DEFAULT_FLAG;
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 20: {
                int flag = ManufacturerOrderActivity.DEFAULT_FLAG;
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 21: {
                int flag = ManufacturerOrderActivity.DEFAULT_FLAG;
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 22: {
                int flag = SurpriseBagOrderActivity.DEFAULT_FLAG;
                mutableFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 23: {
                int flag = SurpriseBagOrderActivity.DEFAULT_FLAG;
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 24: {
                int flag = SurpriseBagOrderActivity.DEFAULT_FLAG;
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 25: {
                int flag = SurpriseBagOrderActivity.DEFAULT_FLAG;
                // Branches 25 and 26 both set the state to UserStatus.NONE, a value of a different
                // type from the Boolean branches.
                mutableFlag.setValue(UserStatus.NONE);
                return Unit.INSTANCE;
            }
            case 26: {
                int flag = SurpriseBagOrderActivity.DEFAULT_FLAG;
                mutableFlag.setValue(UserStatus.NONE);
                return Unit.INSTANCE;
            }
            case 27: {
                int flag = SurpriseBagOrderActivity.DEFAULT_FLAG;
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 28: {
                int flag = SurpriseBagOrderActivity.DEFAULT_FLAG;
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Every classId above 28 or below 0, for example 29 or -1, ends here and writes FALSE.
            default: {
                int flag = SurpriseBagOrderActivity.DEFAULT_FLAG;
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}

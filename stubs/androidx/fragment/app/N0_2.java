// Stand-in name for an operation of a special effects controller (SpecialEffectsController.Operation,
// internal to the fragment library): k lists its effects, each a G0_2.
package androidx.fragment.app;

import java.util.ArrayList;

public final class N0_2 {
    public final ArrayList<G0_2> k = new ArrayList<>();

    N0_2(SpecialEffectsController.Operation operation) {
        for (SpecialEffectsController.Effect effect : operation.getEffects$fragment_release()) {
            k.add(new G0_2(effect));
        }
    }
}

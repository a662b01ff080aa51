// Stand-in name for an effect of a special effects controller (SpecialEffectsController.Effect,
// internal to the fragment library): d hands a back gesture's progress to it. Two G0_2 of one
// effect are equal, so an effect shared by operations is told once.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.activity.BackEventCompat;
import androidx.activity.b_2;

public final class G0_2 {
    private final SpecialEffectsController.Effect effect;

    G0_2(SpecialEffectsController.Effect effect) {
        this.effect = effect;
    }

    /** onProgress */
    public void d(b_2 backEvent, ViewGroup container) {
        effect.onProgress(new BackEventCompat(backEvent.a, backEvent.b, backEvent.c, backEvent.d), container);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof G0_2 && ((G0_2) other).effect == effect;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(effect);
    }
}

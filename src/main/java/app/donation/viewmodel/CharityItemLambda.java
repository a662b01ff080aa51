/*
 * Wraps one ComposeParcelUtils.CharityItemHeader call as a Function2. It stores a modifier, an
 * item, two float sizes, a click callback and two flag ints, and each invoke forwards them
 * together with the Composer it receives.
 */
package app.donation.viewmodel;

import W.U_2;
import androidx.compose.runtime.Composer;

import app.interop.ComposeParcelUtils;

import com.app.tgtg.model.remote.item.response.CharityItem;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CharityItemLambda implements Function2 {
    public final Modifier context;
    public final CharityItem item;
    public final float width;
    public final float height;
    public final Function0 onClick;
    public final int flags1;
    public final int flags2;

    public CharityItemLambda(Modifier modifier2, CharityItem charityItem, float f, float f2, Function0 function0, int i, int i2) {
        this.context = modifier2;
        this.item = charityItem;
        this.width = f;
        this.height = f2;
        this.onClick = function0;
        this.flags1 = i;
        this.flags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unboxing the second argument above throws on null or on a non-Integer, though its value
        // is unused. flags1 is forwarded with its low bit set and passed through U_2.j0; flags2 is
        // forwarded as stored.
        int updateChangedFlags = U_2.j0(this.flags1 | 1);
        ComposeParcelUtils.CharityItemHeader(this.context, this.item, this.width, this.height, this.onClick, composer, updateChangedFlags, this.flags2);
        return Unit.INSTANCE;
    }
}

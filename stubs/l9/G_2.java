// Stand-in name for kotlin.enums.EnumEntriesKt.enumEntries as the app's enums call it
// (l9.G_2.s(values())).
package l9;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class G_2 {
    private G_2() {
    }

    public static <E extends Enum<E>> EnumEntries<E> s(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}

// Stand-in name for kotlin.enums.EnumEntriesKt as the app's enums call it: the entries
// list of an enum, built from its values() in declaration order.
package enumsupport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class EnumEntriesUtils {
    private EnumEntriesUtils() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}

/*
 * Three touch states. entries caches the constant list built from values() for enum-entries
 * lookups.
 */
package app.touch;

import kotlin.enums.EnumEntries;
import enumsupport.EnumEntriesUtils;

public enum TouchState {
    DEFAULT,
    CLICKED,
    FIRST_MOVED;

    private static final EnumEntries entries = EnumEntriesUtils.enumEntries(values());

}

package app.ui.compose;

import kotlin.enums.EnumEntries;

import enumutil.EnumEntriesUtils;

public enum Section {
    BADGES,
    DISCOVER;

    /**
     * Built once from values(), so the entries follow declaration order. Reordering the constants
     * reorders the entries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesUtils.enumEntries(values());

    private Section() {
    }
}

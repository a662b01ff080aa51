/*
 * Two-constant enum; ComposeBlockLambda kind 0 passes its value to BadgeEarnedBottomSheet.
 */
package app.ui.compose;

import kotlin.enums.EnumEntries;

import enumsupport.EnumEntriesUtils;

public enum Section {
    BADGES,
    DISCOVER;

    private static final EnumEntries $ENTRIES = EnumEntriesUtils.enumEntries(values());

    private Section() {
    }
}

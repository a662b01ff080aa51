package app.seen

/**
 * The keys of the store of things the user has already seen or dismissed (special rewards, their
 * popup and profile card, the bring-back-magic survey); each value is a boolean.
 */
enum class HasBeenSeenKey(val key: String) {
    HAS_REWARDS_POPUP_BEEN_SEEN("has_rewards_popup_been_seen"),
    HAS_PROFILE_SPECIAL_REWARDS_CARD_DISMISSED("has_profile_special_rewards_card_dismissed"),
    HAS_SETTINGS_SPECIAL_REWARDS_BEEN_SEEN("has_settings_special_rewards_been_seen"),
    HAS_PROFILE_WITH_SPECIAL_REWARDS_BEEN_SEEN("has_profile_with_special_rewards_been_seen"),
    HAS_BRING_BACK_MAGIC_BEEN_SEEN("has_bring_back_magic_been_seen");

    fun key(): String = key
}

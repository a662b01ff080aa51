package privacy

/** A privacy request the user confirms in PrivacyActionActivity, passed by name under "ACTION". */
enum class PrivacyAction {
    DELETE_ACCOUNT,
}

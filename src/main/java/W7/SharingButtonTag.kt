package W7

/** The share targets of the share panel; each share button carries one as its tag. */
enum class SharingButtonTag {
    FACEBOOK,
    INSTAGRAM,
    SNAPCHAT,
    GENERIC,
}

package manufacturers

/** What a tap on the manufacturer page asks for. */
enum class ManufacturerAction {
    /** The story card: opens the manufacturer's about page. */
    MANUFACTURER_STORY_CARD_CLICK,
}

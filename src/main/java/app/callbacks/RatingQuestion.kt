package app.callbacks

/**
 * The follow-up questions of an order rating, in the order the rating flow may ask them: the
 * bag and collection questions for a low rating (or EXPERIENCE for a high one), then the shared
 * questions.
 */
enum class RatingQuestion {
    EXPERIENCE,
    BAG_CONTENT,
    WHAT_WRONG_BAG,
    COLLECTION,
    WHAT_WRONG_COLLECTION,
    RETURNING_USER,
    SHOPPED_BEFORE,
    BOUGHT_ANYTHING_ELSE,
    HOW_MUCH_SPENT,
    BUY_AGAIN,
}

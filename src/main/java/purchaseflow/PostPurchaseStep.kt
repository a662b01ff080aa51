package purchaseflow

/** The steps after a purchase, in the order they are offered; END leaves the flow. */
enum class PostPurchaseStep {
    ADD_EMAIL,
    ADD_REMINDER,
    ADD_PHONE_NUMBER,
    END,
}

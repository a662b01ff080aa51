package app.order.errors

/** The error the order screen shows in its error dialog. */
enum class OrderErrorType {
    /** Something went wrong, for example no connection: try again later. */
    GENERIC,
}

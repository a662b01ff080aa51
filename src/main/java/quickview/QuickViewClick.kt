package quickview

/** A tap on a quick-view card: [onClick] gets the card's [item]. */
class QuickViewClick(val item: Any?, val onClick: (Any?) -> Unit)

package listeners

/**
 * An item screen, as the item's own views reach it: the screen that shows one item and sells it
 * (the item page, the manufacturer item page, the flash-sale item page).
 */
interface ItemActionListener

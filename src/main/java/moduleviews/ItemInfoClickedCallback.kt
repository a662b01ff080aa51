package moduleviews

/** The screen that hosts the item's price and pickup module (ItemInfoModuleView.bind). */
interface ItemInfoClickedCallback

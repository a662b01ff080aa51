package app.itemlist2

/** What a paging list ([EndlessScrollListener]) tells about its scrolling. */
interface CheckoutCallbacks

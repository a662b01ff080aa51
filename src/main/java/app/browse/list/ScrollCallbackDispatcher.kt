package app.browse.list

import app.itemlist2.CheckoutCallbacks

/**
 * The scroll callback of a paging list ([app.itemlist2.EndlessScrollListener]): [kind] 0 means
 * [host] is a BrowseListFragment, any other kind a FavoritesPagingHelper.
 */
class ScrollCallbackDispatcher(val kind: Int, val host: Any) : CheckoutCallbacks

package navigation

/**
 * A screen that opens filtered order lists (OrderNavigator.openOrders) and takes their results
 * through its own launcher; OrderListActivity is the one.
 */
interface OrderListNavigator

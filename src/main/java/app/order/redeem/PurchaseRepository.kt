package app.order.redeem

import api.BackendApi

/** Purchases and the charity pick-up schedule, over the backend. */
class PurchaseRepository(val api: BackendApi)

package app.order.redeem

import api.BackendApi

/** Brings the signed-in user's data in line with the backend after a sign-in or sign-out. */
class SyncRepository(val api: BackendApi)

package app.order.redeem

import api.BackendApi

/** The app's remote configuration, read from the backend for the browse and config-item screens. */
class ConfigRepository(val api: BackendApi)

package app.deeplink2

import kotlinx.serialization.json.JsonBuilder

/** The option that the deep-link JSON configuration turns on: unknown keys are skipped. */
var JsonBuilder.optionEnabled: Boolean
    get() = ignoreUnknownKeys
    set(value) {
        ignoreUnknownKeys = value
    }

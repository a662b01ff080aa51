package com.app.tgtg.model.remote.user.requests

enum class DietaryPreferences {
    NOT_SPECIFIED
}

package com.app.tgtg.model.remote.user.requests

/** The gender a user names in the demographics questions. */
enum class UserGender {
    FEMALE, MALE, OTHER, NOT_SPECIFIED
}

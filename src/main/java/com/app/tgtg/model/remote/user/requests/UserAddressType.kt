package com.app.tgtg.model.remote.user.requests

/** What a saved delivery address is for. */
enum class UserAddressType {
    HOME, WORK, OTHER
}

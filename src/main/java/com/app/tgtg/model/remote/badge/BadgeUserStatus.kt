package com.app.tgtg.model.remote.badge

/** Progress of the user on a badge. */
enum class BadgeUserStatus {
    ACCOMPLISHED, IN_PROGRESS
}

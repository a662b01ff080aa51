package com.app.tgtg.model.remote.user.requests

/** The device type that the sign-in requests name for this app. */
const val DEVICE_TYPE = "ANDROID"

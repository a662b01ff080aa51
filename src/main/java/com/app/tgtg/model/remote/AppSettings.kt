package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/** Settings of the app that the server sends before login. */
@Serializable
class AppSettings

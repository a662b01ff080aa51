package com.app.tgtg.model.remote.widgets.response

import kotlinx.serialization.Serializable

/** The favourites shown in the home-screen widgets. */
@Serializable
data class FavouriteWidgetResponse(
    val items: List<FavouriteWidgetItem>? = null,
)

package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Adds an item to, or removes it from, the favourites. */
@Serializable
class SetFavoriteRequest(@SerialName("is_favorite") val isFavorite: Boolean = false)

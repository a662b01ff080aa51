package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

/** A category card of a small-cards carousel. */
@Serializable
class CategoryCard(val id: String? = null)

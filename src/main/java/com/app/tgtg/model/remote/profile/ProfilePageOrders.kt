package com.app.tgtg.model.remote.profile

import kotlinx.serialization.Serializable

/** The orders shown on the profile page. */
@Serializable
class ProfilePageOrders

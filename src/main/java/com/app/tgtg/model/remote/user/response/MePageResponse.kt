package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** Content of the "me" page. */
@Serializable
class MePageResponse

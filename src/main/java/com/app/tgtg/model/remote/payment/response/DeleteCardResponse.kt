package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.Serializable

/** Answer to deleting a saved card. */
@Serializable
class DeleteCardResponse

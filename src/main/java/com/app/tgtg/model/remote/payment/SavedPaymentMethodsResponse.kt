package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Serializable

/** The user's saved payment methods. */
@Serializable
class SavedPaymentMethodsResponse

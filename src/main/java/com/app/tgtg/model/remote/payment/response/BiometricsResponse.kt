package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.Serializable

/** Biometric confirmation data of a payment. */
@Serializable
class BiometricsResponse

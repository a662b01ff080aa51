package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** A page of past orders by month. */
@Serializable
class OrderListMonthlyResult

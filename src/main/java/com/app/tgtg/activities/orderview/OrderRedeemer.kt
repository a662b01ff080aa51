package com.app.tgtg.activities.orderview

import redeem.RedeemListener

/** The redeem control of an order; [listener] hears the redeem tap. */
class OrderRedeemer(var listener: RedeemListener? = null)

package com.adyen.checkout.ui.core

/** The name under which screens build their click listeners. */
typealias a_2 = ActivityClickListener

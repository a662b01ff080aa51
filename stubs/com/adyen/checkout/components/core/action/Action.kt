// Stand-in for the Adyen checkout SDK's Action (not served): a step the payment provider asks the
// app to take (a redirect, a 3-D Secure challenge, ...). Payments are a service that is not rebuilt
// here, so an action only carries what the app's code reads and passes on.
package com.adyen.checkout.components.core.action

abstract class Action {
    var type: String? = null
    var paymentData: String? = null
    var paymentMethodType: String? = null
}

package paymentaction

/**
 * A screen that hosts the payment sheet (shown under the tag "PaymentFragment") and passes the
 * payment provider's intents, actions and results on to it.
 */
interface PaymentActionListener

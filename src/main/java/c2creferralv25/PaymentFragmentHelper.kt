package c2creferralv25

/** Marks the activity component as able to inject this screen (its generated injector). */
interface PaymentFragmentHelper

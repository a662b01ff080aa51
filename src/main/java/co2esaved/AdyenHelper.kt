package co2esaved

/** Marks the activity component as able to inject this screen (its generated injector). */
interface AdyenHelper

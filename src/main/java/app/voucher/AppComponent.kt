package app.voucher

/** Marks the activity component as able to inject this screen (its generated injector). */
interface AppComponent

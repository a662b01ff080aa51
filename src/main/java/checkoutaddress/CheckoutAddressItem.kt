package checkoutaddress

/** A state (region) the address can be in: its name and its code, e.g. "Texas" and "TX". */
class StateLabel(val title: String?, val code: String?)

/** One row of the state picker. */
class CheckoutAddressItem(val label: StateLabel?)

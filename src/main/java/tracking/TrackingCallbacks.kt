package tracking

/** A screen that reports its own views and actions to analytics (the item screens). */
interface TrackingCallbacks

package input

/** How a tap on a composable is taken: [DEFAULT] is a plain click with the ripple. */
enum class ClickOptions { DEFAULT }

package input

/** The state of an input field: the [error] to show under it (null while the value is valid) and whether it takes input. */
class InputFieldState(val error: String? = null, val enabled: Boolean = true)

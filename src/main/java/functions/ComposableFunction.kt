package functions

/**
 * A composable lambda in its compiled form: the scope (or first argument), the composer and the
 * changed bits, called untyped.
 */
interface ComposableFunction : Function3<Any?, Any?, Any?, Any?>

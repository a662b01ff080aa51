package checks

/** The check the DI code runs on a provided value before it hands the value on. */
object NullChecks {
    /** Returns [value]; a provider that yields null fails here, before the value is used. */
    @JvmStatic
    fun <T> requireProvided(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}

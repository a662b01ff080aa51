package annotations

/** Marks an API that may still change. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMarker

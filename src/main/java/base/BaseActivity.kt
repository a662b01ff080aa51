package base

/**
 * Base of the plain activities that have no injector id of their own; they are injected through
 * the activity component by their type.
 */
abstract class BaseActivity : ActivityHolder(BASE_ACTIVITY_ID) {
    companion object {
        const val BASE_ACTIVITY_ID = 0
    }
}

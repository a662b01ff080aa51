package app.map

/**
 * A map on screen, whatever draws it: the screens hold their map as this and hand it on (the store
 * page's map row, the discover map, the location picker); the Google map adapter is the one drawn.
 */
interface MapAdapter {
    /** Prepares the map to draw in [context]; a map that needs nothing prepared does nothing. */
    fun setup(context: android.content.Context) {}

    /** Starts drawing (after the camera is placed); a map that draws at once does nothing. */
    fun start() {}
}

package app.component

/** The app's component state that the deep-link handler marks when reading a link fails on I/O. */
class AppComponent {
    @JvmField
    var hasIoError: Boolean = false

    companion object {
        /** The marker the charity order's overlay callbacks read once the intro is gone. */
        @JvmField
        var START = 0
    }
}

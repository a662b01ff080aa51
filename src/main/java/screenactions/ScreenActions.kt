package screenactions

/** The actions of a screen that its confirmation dialog is shown for. */
interface ScreenActions

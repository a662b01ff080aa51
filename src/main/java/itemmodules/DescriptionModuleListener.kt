package itemmodules

/** The screen that hosts an item's description module and gets its attachment clicks. */
interface DescriptionModuleListener

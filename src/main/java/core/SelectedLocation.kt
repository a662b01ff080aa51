package core

import settings.FeatureFlags

/** The name of the location the user searches around, as the browse list's errors read it. */
fun getSelectedLocationText(): String = FeatureFlags.selectedLocation()

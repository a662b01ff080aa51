package app.locationpicker.callbacks

import settings.AppSettings2
import settings.FeatureFlags

/** Latitude of the location the user searches around, as the picker's search reads it; 0.0 if none. */
fun FeatureFlags.latitude(): Double = AppSettings2.latitude

/** Longitude of the location the user searches around; 0.0 if none. */
fun FeatureFlags.longitude(): Double = AppSettings2.longitude

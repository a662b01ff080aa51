package app.location

import android.content.Context
import android.location.LocationManager
import settings.AppSettings2

/**
 * Accuracy in metres of the newest position fix any enabled provider knows, sent with the origin
 * of a discover request; null when there is no fix with an accuracy or no location permission.
 */
fun locationAccuracy(): Double? {
    val system = AppSettings2.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
    return try {
        system.getProviders(true)
            .mapNotNull { system.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.takeIf { it.hasAccuracy() }
            ?.accuracy
            ?.toDouble()
    } catch (e: SecurityException) {
        null
    }
}

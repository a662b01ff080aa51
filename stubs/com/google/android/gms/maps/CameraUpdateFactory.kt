// Stand-in for the maps SDK's camera updates (maps rendering is not on the class path): each
// update computes the camera position it leads to; nothing is drawn.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.max

/** A camera move: the position it gives when applied to [from]. */
fun interface CameraUpdate {
    fun applyTo(from: CameraPosition): CameraPosition
}

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(target: LatLng, zoom: Float): CameraUpdate = CameraUpdate { CameraPosition(target, zoom) }

    @JvmStatic
    fun newLatLng(target: LatLng): CameraUpdate = CameraUpdate { CameraPosition(target, it.zoom) }

    /** Centres on [bounds] at the widest zoom that shows its larger side (padding has no effect). */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdate {
        val span = max(abs(bounds.northeast.latitude - bounds.southwest.latitude), abs(bounds.northeast.longitude - bounds.southwest.longitude))
        val zoom = if (span <= 0.0) 21f else (ln(360.0 / span) / ln(2.0)).toFloat().coerceIn(0f, 21f)
        CameraPosition(bounds.center, zoom)
    }
}

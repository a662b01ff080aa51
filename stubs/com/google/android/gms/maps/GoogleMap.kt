// Stand-in for the maps SDK's GoogleMap (maps rendering is a service not on the class path): it
// keeps the camera position that moves give it and draws nothing.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class GoogleMap {
    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.applyTo(cameraPosition)
    }

    /** Without rendering there is no animation: the camera is moved at once. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    /** The shrunk name the decompiled code calls for animateCamera. */
    fun j(update: CameraUpdate) = animateCamera(update)
}

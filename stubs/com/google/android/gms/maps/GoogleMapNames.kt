// Forwarder for the GoogleMap member that the app's code calls (map.j(update)): it
// hands on to the real play-services-maps GoogleMap.moveCamera.
package com.google.android.gms.maps

/** GoogleMap.moveCamera(update) */
fun GoogleMap.j(update: CameraUpdate) = moveCamera(update)

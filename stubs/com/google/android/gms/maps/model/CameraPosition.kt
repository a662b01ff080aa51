// Stand-in for the maps SDK's CameraPosition: where the camera looks and how close.
package com.google.android.gms.maps.model

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

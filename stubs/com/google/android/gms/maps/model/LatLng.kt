// Stand-in for the maps SDK's LatLng (play-services-maps is not on the class path): a plain
// latitude/longitude pair.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

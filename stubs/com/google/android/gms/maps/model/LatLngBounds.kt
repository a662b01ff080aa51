// Stand-in for the maps SDK's LatLngBounds (play-services-maps is not on the class path): the
// area between a south-west and a north-east corner.
package com.google.android.gms.maps.model

data class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)
}

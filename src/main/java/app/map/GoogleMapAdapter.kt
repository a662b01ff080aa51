package app.map

import android.content.Context
import android.graphics.Bitmap
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/** The [MapAdapter] drawn by a Google map: holds the map and the markers placed on it. */
class GoogleMapAdapter(val map: GoogleMap) : MapAdapter {
    /** The marker images by position; a new image for a position replaces the old one. */
    val markers = LinkedHashMap<LatLngInfo, Bitmap>()

    fun addMarker(position: LatLngInfo, bitmap: Bitmap, context: Context) {
        markers[position] = bitmap
    }

    companion object {
        @JvmStatic
        fun toLatLng(info: LatLngInfo): LatLng = LatLng(info.latitude, info.longitude)

        /** The map area of [bounds]: its south-west and north-east corners. */
        @JvmStatic
        fun toLatLngBounds(bounds: MapBounds): LatLngBounds =
            LatLngBounds(toLatLng(bounds.southWest), toLatLng(bounds.northEast))
    }
}

package app.locationpicker.callbacks

import com.app.tgtg.model.remote.item.LatLngInfo

/**
 * Keeps [location] as the user's location: the kept browse-map area is reset to the whole map with
 * it, so the browse map opens on the new location.
 */
fun MapViewModel.saveLocation(location: LatLngInfo) {
    MapViewModel.saveBrowseMapBounds(location)
}

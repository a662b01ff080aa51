package mapsheet

import com.app.tgtg.model.remote.mapService.response.MapCluster

/** What the browse map's sheet lists: the bags of one tapped [cluster], or of the whole map when null. */
data class MapSheetState(val cluster: MapCluster? = null)

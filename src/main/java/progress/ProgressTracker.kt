package progress

import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.response.MapCluster
import com.app.tgtg.model.remote.mapService.response.MapClustersResponse
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether its screen is loading; each view model that shows a progress bar has its own. The browse
 * map's keeps the clusters of the last map answer and makes the map's markers from them.
 */
class ProgressTracker {
    val loading = MutableStateFlow(false)

    /** The clusters of the last map answer. */
    var clusters: List<MapCluster> = emptyList()
        private set

    fun updateClusters(response: MapClustersResponse) {
        clusters = response.clusters
    }

    /** One marker a cluster, at its centre, with its item count. */
    fun createClusterMarkers(animate: Boolean, zoom: Double): List<ClusterMarker> =
        clusters.map { ClusterMarker(it.center, it.itemsCount, it, animate) }

    /** The markers the map shows: the cluster markers, and none for a cluster with no items. */
    fun createMarkers(clusterMarkers: List<ClusterMarker>): List<ClusterMarker> = clusterMarkers.filter { it.count > 0 }
}

/** A marker of the browse map: where, how many bags, and the cluster it stands for. */
data class ClusterMarker(val position: LatLngInfo, val count: Int, val cluster: MapCluster, val animate: Boolean)

// Stand-in name for Compose foundation's pager state, pointed at the real type.
package J

typealias O_2 = androidx.compose.foundation.pager.PagerState

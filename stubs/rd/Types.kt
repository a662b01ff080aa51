// Stand-in name: rd.h_2 is kotlinx.serialization's JsonBuilder (the receiver of Json { ... }).
package rd

typealias h_2 = kotlinx.serialization.json.JsonBuilder

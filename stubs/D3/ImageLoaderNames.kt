// Stand-in names for the image loader (coil 2): h_2 and q_2 are ImageLoader, b() its enqueue.
package D3

import coil.ImageLoader
import coil.request.ImageRequest

typealias h_2 = ImageLoader
typealias q_2 = ImageLoader

fun ImageLoader.b(request: ImageRequest) = enqueue(request)

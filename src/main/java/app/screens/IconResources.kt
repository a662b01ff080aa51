// The icon painters hand on to Compose's painterResource; callers that pass the
// composer themselves reach it through [painter] with a composer or the composable [iconPainter].
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * Icons of the composed screens, and the discover bucket handed to the bucket screen: a bucket is
 * too large for an intent, so the opener puts it here before it starts the screen.
 */
object IconResources {
    /** The display type of the bucket handed over. */
    @JvmStatic
    var displayType: String? = null

    /** The same display type, as the bucket screen names it. */
    @JvmStatic
    var bucketDisplayType: String?
        get() = displayType
        set(value) {
            displayType = value
        }

    /** The bucket handed over, or null. */
    @JvmStatic
    var bucket: DiscoverBucket? = null

    /** The drawable [id] as a painter. */
    @JvmStatic
    @Composable
    fun painter(id: Int): Painter = painterResource(id)

    /** The same, as the icon composables name it. */
    @JvmStatic
    @Composable
    fun iconPainter(id: Int): Painter = painterResource(id)

    /** The same, for callers that pass the composer themselves. */
    @JvmStatic
    @JvmName("painterWithComposer")
    fun painter(id: Int, composer: Composer, changed: Int): Painter {
        val content: @Composable () -> Painter = { painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> Painter)(composer, changed)
    }
}

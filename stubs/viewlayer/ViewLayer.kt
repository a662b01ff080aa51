// Stand-in for the state of Compose's ViewLayer companion (internal to the library) that the
// app's display-list update keeps: the looked-up View members, whether the lookup ran, and
// whether drawing falls back to dispatchDraw.
package viewlayer

import java.lang.reflect.Field
import java.lang.reflect.Method

object ViewLayer {
    @JvmField
    var hasRetrievedMethod: Boolean = false

    @JvmField
    var updateDisplayListIfDirtyMethod: Method? = null

    @JvmField
    var recreateDisplayList: Field? = null

    @JvmField
    var shouldUseDispatchDraw: Boolean = false
}

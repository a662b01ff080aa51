// Stand-in for the Braze marketing-messages SDK (content cards and in-app messages; not served,
// and a service that is not rebuilt): only the types and click helpers the app calls. No message
// or card is ever delivered here, so these run only if the app builds one itself.
package com.braze.ui.inappmessage

import android.view.View
import android.view.ViewGroup
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.MessageButton

/** Puts an in-app message's view on screen and takes it off again. */
open class DefaultInAppMessageViewWrapper(val inAppMessageView: View) {
    fun close() {
        (inAppMessageView.parent as? ViewGroup)?.removeView(inAppMessageView)
    }

    companion object {
        /** A tap on a button of an in-app message: the message closes. */
        @JvmStatic
        fun c(wrapper: DefaultInAppMessageViewWrapper?, button: MessageButton?, message: IInAppMessageImmersive?, clicked: View) {
            wrapper?.close()
        }
    }
}

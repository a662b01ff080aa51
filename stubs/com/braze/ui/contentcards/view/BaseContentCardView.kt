// Stand-in for the Braze marketing-messages SDK (content cards and in-app messages; not served,
// and a service that is not rebuilt): only the types and click helpers the app calls. No message
// or card is ever delivered here, so these run only if the app builds one itself.
package com.braze.ui.contentcards.view

import android.view.View
import com.braze.models.cards.Card
import com.braze.ui.actions.UriAction

/** The view of a content card. */
open class BaseContentCardView {
    companion object {
        /** A tap on a content card: runs the card's link action, if it has one. */
        @JvmStatic
        fun a(cardView: BaseContentCardView?, card: Card?, action: UriAction?, clicked: View) {
            action?.execute(clicked.context)
        }
    }
}

// Stand-in for the Braze marketing-messages SDK (content cards and in-app messages; not served,
// and a service that is not rebuilt): only the types and click helpers the app calls. No message
// or card is ever delivered here, so these run only if the app builds one itself.
package com.braze.models.inappmessage

/** A button of an in-app message. */
class MessageButton(val text: String? = null, val uri: String? = null)

/** An in-app message that covers the screen, with buttons. */
interface IInAppMessageImmersive {
    val messageButtons: List<MessageButton>
}

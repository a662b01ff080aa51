// Stand-in for the Braze marketing-messages SDK (content cards and in-app messages; not served,
// and a service that is not rebuilt): only the types and click helpers the app calls. No message
// or card is ever delivered here, so these run only if the app builds one itself.
package com.braze.models.cards

/** A content card: its id and the link it opens. */
open class Card(val id: String? = null, val url: String? = null)

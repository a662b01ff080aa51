// Stand-in for the Braze SDK's content-card update handler type (not served; a marketing service
// that is not rebuilt). The app only reads a saved one back from a Bundle, so the type carries no
// members of its own.
package com.braze.ui.contentcards.handlers

import android.os.Parcelable

interface IContentCardsUpdateHandler : Parcelable

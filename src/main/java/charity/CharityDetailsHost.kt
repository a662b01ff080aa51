package charity

import com.app.tgtg.model.remote.item.response.CharityItem

/**
 * The screen that shows one charity item's details: it holds the selected item, handles the
 * screen's events, and answers the screen's back, link and follow-up actions.
 */
interface CharityDetailsHost {
    /** The state that holds the item the user picked. */
    fun charityViewModel(): Selection

    /** Handles the events the screen's event list holds; called each time that list changes. */
    fun handleCharityEvents()

    /** Leaves the details screen. */
    fun navigateBack()

    /** The link that tells more about the charity programme. */
    fun infoUrl(): String

    /** Goes on from the details screen (to donate the item). */
    fun continueWithItem()

    /** The selected charity item, null until one is picked. */
    interface Selection {
        fun selectedItem(): CharityItem?
    }
}

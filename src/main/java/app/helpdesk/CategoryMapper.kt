package app.helpdesk

import app.order.redeem.UserRepository

/** Maps the screens' help links to the help-desk topics that answer them, for the signed-in user. */
class CategoryMapper(val userRepository: UserRepository) {

    /** The FAQ topic that explains how the app works (see HelpCenterViewModel.howItWorks). */
    fun helpTopic(): String = "how_it_works"
}

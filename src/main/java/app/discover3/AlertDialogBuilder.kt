package app.discover3

import app.country.LoadingController

/** Lazy initializers of the discover screens: kind 0 gives the search list's loading overlay. */
class AlertDialogBuilder(private val target: Any, private val kind: Int) : () -> LoadingController {
    override fun invoke(): LoadingController = DiscoverSearchAction(target as SearchFragment, 0)() as LoadingController
}

package app.discover3

/** Lazy initializers of the discover screens: kind 0 gives the search list's view model. */
class AlertDialogBuilder(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (target as SearchFragment).searchViewModel
}

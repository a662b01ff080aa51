package app.ui.compose2

/**
 * The state of a screen's content: [LoadingState] while it loads, [ErrorState] once the load
 * failed. Each state is a singleton that compares equal to every instance of its own class.
 */
abstract class FavoritesViewModel

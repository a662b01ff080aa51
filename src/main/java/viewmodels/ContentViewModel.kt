package viewmodels

import androidx.lifecycle.ViewModel

/**
 * The view model of the content screen that SwitchingComposableLambda kind 3 shows in a scaffold.
 * The first commit names it there only, with no member, so it holds no state.
 */
class ContentViewModel : ViewModel()

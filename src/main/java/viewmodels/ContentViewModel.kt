package viewmodels

import androidx.lifecycle.ViewModel

/**
 * The view model of the content screen that SwitchingComposableLambda kind 3 shows in a scaffold;
 * it holds no state.
 */
class ContentViewModel : ViewModel()

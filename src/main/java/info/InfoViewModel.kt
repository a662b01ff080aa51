package info

import androidx.lifecycle.ViewModel

/** The view model of an information screen; it holds no dependencies. */
class InfoViewModel : ViewModel()

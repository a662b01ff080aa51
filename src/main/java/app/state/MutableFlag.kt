package app.state

import androidx.compose.runtime.MutableState

/** A yes/no state a composable screen shows and its callbacks set (a dialog open, a step done). */
typealias MutableFlag = MutableState<Boolean>

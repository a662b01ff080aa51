package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the kit's elements. */
class Dimens(val iconSize: Dp = 24.dp)

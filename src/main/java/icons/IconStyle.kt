package icons

import theme.Dimens

/** How an icon is drawn: its sizes. */
class IconStyle(val dimens: Dimens = Dimens())

package listitem

import app.itemlist2.ListItem

/** A row of the browse list: the list rows' own type. */
typealias BrowseListItem = ListItem

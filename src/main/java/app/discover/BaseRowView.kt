package app.discover

import android.content.Context

/** A discover row built in code; [rowKind] tells the rows that share one layout apart. */
abstract class BaseRowView(context: Context, val rowKind: Int) : DiscoverRowView(context)

package mc

import app.adapter.BaseItemAdapter

/** One row of a list built by [lc.AdapterCallback], whatever its holder. */
typealias AdapterItem = BaseItemAdapter<*>

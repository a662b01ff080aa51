package app.itemlist2

/** What a list row reports back to the screen that owns the adapter. */
interface AdapterCallback

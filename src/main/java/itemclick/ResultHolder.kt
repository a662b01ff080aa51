package itemclick

import app.favorites.item.ItemChangedCallback

/** A screen that lists item cards and takes their taps (open an item, toggle its favourite). */
interface ResultHolder : ItemChangedCallback

package app.store.preview

/** One row of the store preview's item list: the flash sales ([SeltaRia]) or one item ([MagicBag]). */
sealed class StorePreviewItem

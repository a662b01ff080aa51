package app.country

/** One rating the item's rating module collects (ItemRatingModuleView.addRating). */
class ItemRating

package app.ui.item2

/** One of a [BannerContent]'s two accessors: index 0 is the primary, 1 the secondary. */
class Accessor(val owner: BannerContent, val index: Int)

/** What [BannerContent.apply] hands a value to. */
interface Target

package manufacturers

/** The manufacturer page's story card; [listener] is the page (the delivery tab, FragmentManufacturer). */
class StoryCardHolder(val listener: Any)

package manufacturers

/** The manufacturer page's story card; [listener] is the page (a ManufacturerFragment). */
class StoryCardHolder(val listener: Any)

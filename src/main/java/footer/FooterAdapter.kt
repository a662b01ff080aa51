package footer

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/** The rows below a paged list (the loader row while the next page loads). */
class FooterAdapter : ItemAdapter<GenericItem>()

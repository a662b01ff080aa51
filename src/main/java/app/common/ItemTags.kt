package app.common

import com.app.tgtg.model.remote.item.ItemTagInfo

/** The tags' short texts for a content description, each followed by "... "; "" without tags. */
fun List<ItemTagInfo>?.formatTags(): String =
    this.orEmpty().filter { it.shortText.isNotEmpty() }.joinToString("") { it.shortText + "... " }

package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.app.tgtg.model.remote.item.ItemTagInfo
import velraTix.TagsRow

/** The row of an item's tags on a card, drawn with Compose. */
class TagContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractComposeView(context, attrs) {

    private val tags = mutableStateOf<List<ItemTagInfo>>(emptyList())

    fun setTags(tags: List<ItemTagInfo>) {
        this.tags.value = tags
    }

    @Composable
    fun tagsContent() {
        TagsRow(tags.value)
    }

    @Composable
    override fun Content() {
        tagsContent()
    }
}

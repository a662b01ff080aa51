package profile

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import support.settle

/** What the open windows show (views and Compose nodes, dialogs and sheets included), and taps on it. */
object Screens {
    fun texts(): List<String> = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } +
        roots().flatMap(::views).filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the Compose node that shows [text], or an icon described by it (or its nearest clickable parent). */
    fun click(text: String) {
        val node = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: nodes().firstOrNull { n -> text in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } ?: error("no \"$text\" in ${texts()}")
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** Scrolls each scrollable Compose list to its end, so that its last rows are composed. */
    fun scrollToEnd() {
        nodes().filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 100_000f) }
        settle()
    }

    /** Types [text] into the Compose text field that shows [field] (its label or its text). */
    fun type(field: String, text: String) {
        val node = nodes().first { n -> SemanticsActions.SetText in n.config && all(n).any { d -> shows(d, field) } }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    private fun shows(node: SemanticsNode, text: String) =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText))).any { text in it.text }

    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }

    private fun views(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun nodes(): List<SemanticsNode> = roots().flatMap(::views).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}

package support

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import data.AuthRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.ApiFactory
import org.robolectric.Shadows.shadowOf
import refresh.RefreshItemCoroutine
import server.BackendServer

// Sign-in and screen helpers shared by the tests.
/** Signs [email] in through the stand-in's email sign-in, as the code screen does. */
fun signIn(server: BackendServer, email: String) = runBlocking {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    val tokens = RefreshItemCoroutine(app)
    val auth = AuthRepository(ApiFactory.create(app, tokens), tokens)
    val started = auth.authenticateByEmail(email).body()!!
    auth.authenticateByPin(email, server.data.codeFor(email)!!, started.pollingId)
}

fun settle() = repeat(40) {
    Thread.sleep(25)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** The semantics nodes of every composition on the activity's screen. */
private fun nodes(view: View): List<SemanticsNode> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
        level.flatMap { it.children }.takeIf { it.isNotEmpty() }
    }.flatten().toList()
    view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

private fun nodeWithText(activity: Activity, text: String): SemanticsNode =
    nodes(activity.window.decorView).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

fun texts(activity: Activity): List<String> =
    nodes(activity.window.decorView).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** The content descriptions (images) of every composition on the activity's screen. */
fun descriptions(activity: Activity): List<String> =
    nodes(activity.window.decorView).flatMap { node -> node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

/** Clicks the composed element that shows [text] (or the clickable one around it). */
fun click(activity: Activity, text: String) {
    generateSequence(nodeWithText(activity, text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** Whether the composed element that shows [text] (or the clickable one around it) is disabled. */
fun isDisabled(activity: Activity, text: String): Boolean =
    generateSequence(nodeWithText(activity, text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config.contains(SemanticsProperties.Disabled)

/** Types [text] into the [index]th text field on the screen, as the keyboard would. */
fun type(activity: Activity, index: Int, text: String) {
    nodes(activity.window.decorView).filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    settle()
}

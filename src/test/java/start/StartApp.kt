package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.R
import data.AuthRepository
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.ApiFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import refresh.RefreshItemCoroutine
import server.BackendServer
import support.placeNearTheStores
import support.startStandIn

/**
 * The program's start (not part of the test run; see README "Starting the program"): starts the
 * backend stand-in, points the app at it, launches the launcher activity as the home screen would,
 * follows the screens it opens, then prints the screen in front and saves a picture of it to
 * target/start-screen.png. With -Dapp.start.signIn=EMAIL (or =true for the first seeded user) the
 * user is signed in first through the stand-in's email sign-in, with the code it sends. With
 * -Dapp.start.link=URL the app is opened with that link instead of from the launcher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun start() {
        startStandIn().use { server ->
            val launcher = launcher()
            System.getProperty(SIGN_IN_PROPERTY)?.let { signIn(server, it) }
            placeNearTheStores()
            val link = System.getProperty(LINK_PROPERTY)?.let { linkIntent(it) }
            var activity = if (link == null) Robolectric.buildActivity(launcher, launcherIntent()).setup().get()
            else Robolectric.buildActivity(loadActivity(link.component!!.className)!!, link).setup().get()
            settle()
            answerConsent(activity)
            repeat(MAX_SCREENS) {
                val next = shadowOf(app).nextStartedActivity ?: return@repeat
                val name = next.component?.className ?: return@repeat
                val type = loadActivity(name) ?: return@repeat println("Opened $name, which is not in the build")
                activity = Robolectric.buildActivity(type, next).setup().get()
                settle()
                answerConsent(activity)
            }
            show(activity)
        }
    }

    /** Signs the user in with the app's own email sign-in, reading the code the stand-in printed. */
    private fun signIn(server: BackendServer, who: String) = runBlocking {
        val email = if (who == "true" || who.isBlank()) server.data.users().first().email else who
        val tokens = RefreshItemCoroutine(app)
        val auth = AuthRepository(ApiFactory.create(app, tokens), tokens)
        val started = auth.authenticateByEmail(email).body()
        check(started?.state == "WAIT") {
            "$email has no account on the backend stand-in; seeded: ${server.data.users().joinToString { it.email }}"
        }
        val code = checkNotNull(server.data.codeFor(email))
        check(auth.authenticateByPin(email, code, started!!.pollingId).isSuccessful && tokens.isLoggedIn) { "Sign-in of $email failed" }
        println("Signed in as $email")
    }

    /** A link opened as a browser would: the activity whose intent filter in the manifest takes it. */
    private fun linkIntent(url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = checkNotNull(app.packageManager.resolveActivity(intent, 0)) { "No activity in the manifest opens $url" }
        println("Opening $url with ${target.activityInfo.name}")
        return intent.setClassName(app, target.activityInfo.name)
    }

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)

    /** The launcher activity as the manifest names it; fails naming each part that is missing. */
    private fun launcher(): Class<out Activity> {
        val missing = mutableListOf<String>()
        val type = loadActivity(LAUNCHER)
        if (type == null) {
            val pending = File("build/pending-sources.txt").takeIf { it.exists() }?.readLines().orEmpty()
            val path = LAUNCHER.replace('.', '/') + ".kt"
            missing += if (path in pending) "$LAUNCHER is not in the build yet (listed in build/pending-sources.txt)" else "$LAUNCHER is missing"
        }
        val declared = app.packageManager.queryIntentActivities(launcherIntent(), 0).map { it.activityInfo.name }
        if (LAUNCHER !in declared) {
            missing += "src/main/AndroidManifest.xml declares no activity $LAUNCHER with a MAIN/LAUNCHER intent filter (launchers declared: $declared)"
        }
        if (app.javaClass == Application::class.java) {
            println("Note: src/main/AndroidManifest.xml names no Application class; the plain android.app.Application runs")
        }
        check(missing.isEmpty()) { "The program can't start:\n- " + missing.joinToString("\n- ") }
        return type!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadActivity(name: String): Class<out Activity>? =
        try {
            Class.forName(name) as Class<out Activity>
        } catch (e: ClassNotFoundException) {
            null
        }

    /** A first start asks for tracking consent on a sheet: accept it, as a user would. */
    private fun answerConsent(activity: Activity) {
        val sheet = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("ConsentSheet") ?: return
        println("Tracking consent sheet shown on ${activity.javaClass.simpleName}: accepting")
        sheet.requireView().findViewById<View>(R.id.consentAccept).performClick()
        settle()
    }

    /** Runs the main looper while the background work (network calls) posts back to it. */
    private fun settle() {
        repeat(SETTLE_ROUNDS) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun show(activity: Activity) {
        println("Activity in front: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        val texts = mutableListOf<String>()
        val decor = activity.window.decorView
        collectTexts(decor, texts)
        println("Texts on screen:")
        texts.forEach { println("  $it") }
        val picture = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(picture))
        val file = File("target/start-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is ViewRootForTest -> collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
            is EditText -> out += "[field] " + (view.text?.takeIf { it.isNotEmpty() } ?: view.hint ?: "")
            is TextView -> view.text?.takeIf { it.isNotBlank() }?.let { out += it.toString() }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
        }
    }

    private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += "[field] $it" }
        node.children.forEach { collectTexts(it, out) }
    }

    companion object {
        const val LAUNCHER = "com.app.tgtg.activities.login.SplashActivity"
        const val SIGN_IN_PROPERTY = "app.start.signIn"
        const val LINK_PROPERTY = "app.start.link"
        private const val MAX_SCREENS = 5
        private const val SETTLE_ROUNDS = 40
    }
}

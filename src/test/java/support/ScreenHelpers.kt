package support

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.R
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabprofile.manageaccount.ManageAccountActivity
import data.AuthRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.ApiFactory
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import profile.Screens
import refresh.RefreshItemCoroutine
import server.BackendServer

// Sign-in and screen helpers shared by the tests.
private val app get() = ApplicationProvider.getApplicationContext<Application>()

/** Signs [email] in through the stand-in's email sign-in, as the code screen does. */
fun signIn(server: BackendServer, email: String) = runBlocking {
    val tokens = RefreshItemCoroutine(app)
    val auth = AuthRepository(ApiFactory.create(app, tokens), tokens)
    val started = auth.authenticateByEmail(email).body()!!
    auth.authenticateByPin(email, server.data.codeFor(email)!!, started.pollingId)
}

/** The phone is online. */
fun goOnline() {
    val network = app.getSystemService(ConnectivityManager::class.java)
    val online = ShadowNetworkCapabilities.newInstance()
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
}

/** The phone knows its position, in central Copenhagen near the seeded stores, and the app may read it. */
fun placeNearTheStores() {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val system = app.getSystemService(LocationManager::class.java)
    shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(system).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 55.6761
        longitude = 12.5683
        accuracy = 10f
        time = System.currentTimeMillis()
    })
}

/** Accepts tracking on the consent sheet that a first start shows, as a user would. */
fun answerConsent(activity: FragmentActivity) {
    settle()
    val sheet = activity.supportFragmentManager.findFragmentByTag("ConsentSheet") ?: return
    sheet.requireView().findViewById<View>(R.id.consentAccept).performClick()
}

/** Starts the app from its launcher, signed in, and opens the main screen that the start leads to. */
fun startMain(): MainActivity = startMain(MainActivity::class.java)

/** Starts the app from its launcher, signed in, and opens [screen], the main screen that the start leads to. */
fun <T : Activity> startMain(screen: Class<T>): T {
    val next = followSplash()
    assertEquals(screen.name, next.component?.className)
    return Robolectric.buildActivity(screen, next).setup().get()
}

/** Starts the app and opens its [tab] through the bottom navigation. */
fun startOnTab(tab: Int): MainActivity = startMain().apply { binding!!.bottomNavigation.selectedItemId = tab; settle() }

/** Opens [url] as a browser would (the manifest's link activity, then the splash screen's start if it goes there) and returns what the start opens last. */
fun followLink(url: String): Intent {
    val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
    assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
    val next = lastStarted { Robolectric.buildActivity(DeepLinkActivity::class.java, link.setClass(app, DeepLinkActivity::class.java)).setup() }
    return if (next.component?.className == SplashActivity::class.java.name) followSplash(next) else next
}

/** Runs the splash screen's start from [splash], accepting the consent a first start asks, and returns what it opens last. */
fun followSplash(splash: Intent = Intent(app, SplashActivity::class.java)): Intent =
    lastStarted { answerConsent(Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get()); settle() }

/** The screen that [tap] starts last. */
fun lastStarted(tap: () -> Unit): Intent {
    shadowOf(app).clearNextStartedActivities()
    tap()
    return generateSequence { shadowOf(app).nextStartedActivity }.last()
}

/** The screen [T], built from what a tap [started], which must be that screen. */
inline fun <reified T : Activity> screen(started: Intent): ActivityController<T> {
    assertEquals(T::class.java.name, started.component?.className)
    return Robolectric.buildActivity(T::class.java, started)
}

/** What a tap on the Profile tab's [row] starts, reached from the app's start. */
fun fromProfile(row: String): Intent {
    startOnTab(R.id.mainscreen_nav_profile)
    return lastStarted { Screens.click(row) }
}

/** Manage account, reached from the app's start through the Profile tab's row, scrolled to its end. */
fun manageAccount(): ManageAccountActivity =
    screen<ManageAccountActivity>(fromProfile(app.getString(R.string.profile_menu_manage_account))).setup().get().also { settle(); Screens.scrollToEnd() }

/** What a tap on Manage account's [row] starts, reached from the app's start through the Profile tab. */
fun fromManageAccount(row: String): Intent {
    manageAccount()
    return lastStarted { Screens.click(row) }
}

/** Every view under [view]. */
fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** Taps the view under [root] that shows [text] (or the clickable one around it). */
fun tap(root: View, text: String) {
    generateSequence(views(root).first { (it as? TextView)?.text == text }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    settle()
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

private fun nodeWithText(view: View, text: String): SemanticsNode =
    nodes(view).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

/** The texts on screen under [view], of visible text views and of composed elements. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewRootForTest -> nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** The content descriptions (images) of every composition on the activity's screen. */
fun descriptions(activity: Activity): List<String> =
    nodes(activity.window.decorView).flatMap { node -> node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

/** Clicks the composed element under [view] that shows [text] (or the clickable one around it). */
fun click(view: View, text: String) {
    generateSequence(nodeWithText(view, text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

/** Whether the composed element that shows [text] (or the clickable one around it) is disabled. */
fun isDisabled(activity: Activity, text: String): Boolean =
    generateSequence(nodeWithText(activity.window.decorView, text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config.contains(SemanticsProperties.Disabled)

/** Types [text] into the [index]th text field on the screen, as the keyboard would. */
fun type(activity: Activity, index: Int, text: String) {
    nodes(activity.window.decorView).filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    settle()
}

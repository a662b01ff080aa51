package base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import injection.HolderInjector
import refresh.RefreshItemCoroutine

/**
 * Base of the app's activities: joins each activity to the DI graph the way generated Hilt code
 * does. The activity component is made by [ActivityComponentManager] from the Application's
 * singleton component. Subclasses register their injection listener in their constructor (the id
 * constructor here does it for direct subclasses); the listener runs [inject] once the context is
 * available, before onCreate.
 */
abstract class ActivityHolder() : AppCompatActivity(), GeneratedComponentManagerHolder {

    /** The session token holder, set by injection in every activity. */
    lateinit var refreshItemCoroutine: RefreshItemCoroutine

    /** Which activity a direct subclass is; [NO_ID] when the subclass injects itself. */
    @JvmField
    var holderId: Int = NO_ID

    private var holderInjected = false

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    constructor(holderId: Int) : this() {
        this.holderId = holderId
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The activity component; it implements the injector interface of each activity. */
    fun component(): Any = generatedComponent()

    open fun inject() {
        injectMembers()
    }

    /** Injects a direct subclass once, through the activity component. */
    open fun injectMembers() {
        if (!holderInjected) {
            holderInjected = true
            (component() as HolderInjector).injectHolder(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager.initSavedStateHandleHolders()
    }

    override fun onResume() {
        super.onResume()
        // An invalidated session sends the user back to login from whichever screen is in front;
        // screens that need another reaction set their own listener after this.
        if (::refreshItemCoroutine.isInitialized) {
            refreshItemCoroutine.callback = { goToLogin() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager.clearSavedStateHandleHolders()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Portrait only, as the app's screens are laid out for it. */
    fun setupActivity() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /** The window setup of the screens that call it: the same portrait lock. */
    fun setupWindow() = setupActivity()

    /** The same window setup, under the name the location picker calls. */
    fun setUpWindow() = setupWindow()

    /** Lifts the app bar (its shadow shows) while [list] is scrolled away from its top. */
    fun setupAppBarScroll(appBar: AppBarLayout, list: RecyclerView) {
        appBar.isLiftOnScroll = true
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                appBar.isLifted = recyclerView.canScrollVertically(-1)
            }
        })
    }

    /** The setup a screen runs once its views are built: the same portrait lock. */
    fun initViews() = setupActivity()

    /** The setup a screen runs once its views are bound: the same portrait lock. */
    fun onViewsInitialized() = setupActivity()

    /** The setup a screen runs once its content is set: the same portrait lock. */
    fun setupViews() = setupActivity()

    /** The setup a screen runs last in onCreate: the same portrait lock. */
    fun completeSetup() = setupActivity()

    private fun goToLogin() {
        val intent = Intent().setClassName(this, LOGIN_ACTIVITY)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("unauthorized", true)
        intent.putExtra("deleted", false)
        intent.putExtra("fromLogout", true)
        startActivity(intent)
        finish()
    }

    companion object {
        const val NO_ID = -1
        private const val LOGIN_ACTIVITY = "com.app.tgtg.activities.login.LoginActivity"
    }
}

package com.app.tgtg

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import di.ContextModule
import di.SingletonComponentImpl

/**
 * The program's Application: makes the app-wide component, as generated DI code would have, and
 * the app's settings files, before the first activity starts.
 */
class MainApplication : Application(), GeneratedComponentManagerHolder {

    private val componentManager = ApplicationComponentManager { SingletonComponentImpl(ContextModule(this)) }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    val singletonComponent: SingletonComponentImpl
        get() = generatedComponent() as SingletonComponentImpl

    override fun onCreate() {
        super.onCreate()
        singletonComponent.appSettingsProvider.get()
    }
}

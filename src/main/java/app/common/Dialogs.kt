package app.common

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Helpers that screens share: their coroutine scope, image tints and preference edits. */
object Dialogs {

    /** The scope of the owner's lifecycle: its coroutines end when the owner is destroyed. */
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun setImageTint(imageView: ImageView, tint: ColorStateList?) = ImageViewCompat.setImageTintList(imageView, tint)

    /** Edits the preferences in one transaction and returns them as written. */
    suspend fun editData(
        dataStore: DataStore<Preferences>,
        transform: suspend (MutablePreferences) -> Unit
    ): Preferences = dataStore.edit(transform)
}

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
import androidx.compose.foundation.Image
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.card.Announcement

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

    /**
     * The announcement popup. The callers fill [Announcement] with the image drawable first and
     * the string ids of the primary and secondary buttons next, before the title and body.
     */
    @Composable
    fun showAnnouncement(announcement: Announcement, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
        AlertDialog(
            onDismissRequest = onSecondaryClick,
            icon = { Image(painterResource(announcement.priority), contentDescription = null) },
            title = { Text(announcement.title) },
            text = { Text(announcement.body) },
            confirmButton = { TextButton(onClick = onPrimaryClick) { Text(stringResource(announcement.durationSeconds)) } },
            dismissButton = { TextButton(onClick = onSecondaryClick) { Text(stringResource(announcement.repeatCount)) } },
        )
    }
}

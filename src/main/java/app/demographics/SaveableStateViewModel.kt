/*
 * Keeps a UUID in the SavedStateHandle, so the key for an entry's saved Compose state stays the
 * same across recreation. When the ViewModel is cleared, it removes that key's state from the
 * holder.
 */
package app.demographics

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.util.UUID

internal class SaveableStateViewModel(
    handle: SavedStateHandle
) : ViewModel() {
    val backStackEntryKey: UUID = handle.get<UUID>(KEY) ?: UUID.randomUUID().also {
        handle[KEY] = it
    }

    /**
     * This must be assigned before onCleared runs, or accessing it throws. Being weak, it does not
     * keep the holder alive.
     */
    lateinit var saveableStateHolderRef: WeakReference<SaveableStateHolder>

    override fun onCleared() {
        saveableStateHolderRef.get()?.removeState(backStackEntryKey)
        saveableStateHolderRef.clear()
    }

    private companion object {
        private const val KEY = "SaveableStateHolder_BackStackEntryKey"
    }
}

/*
 * Checks that StringPreferenceLiveData publishes its default when first observed and then only
 * changes to its own key: writing another key adds nothing, so exactly two values are seen.
 */
package app.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceLiveDataTest {
    @Test
    fun publishesTheDefaultThenChangesOfItsKeyOnly() {
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("test", Context.MODE_PRIVATE)
        val live = StringPreferenceLiveData(prefs, "name", "none")
        val seen = mutableListOf<Any?>()
        live.observeForever { seen += it }
        // commit writes synchronously, so any listener has run before the assert.
        prefs.edit().putString("other", "x").commit()
        prefs.edit().putString("name", "Ann").commit()
        assertEquals(listOf<Any?>("none", "Ann"), seen)
    }
}

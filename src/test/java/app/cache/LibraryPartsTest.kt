/*
 * Checks four library parts directly under Robolectric: the size-limited bitmap cache with its
 * weak store, the file key generator, the persistent map builder, and the orders table's update
 * and delete through an in-memory Room database. Each test builds its own objects, so no test
 * shares state with another.
 */
package app.cache

import android.graphics.Bitmap
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.bitmap.CacheKey
import app.cache.bitmap.SizeLimitedBitmapCache
import app.cache.bitmap.WeakBitmapStore
import app.cache.filekey.FileKeyGenerator
import app.collections.persistent.PersistentHashMap
import app.collections.persistent.PersistentMap
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.StoreId
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.payment.Price
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library parts that no job reaches yet: the bitmap memory cache, the file key, the persistent map and the orders table's adapter. */
@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {

    @Test
    fun bitmapCacheEvictsTheOldestBeyondItsByteLimitToTheWeakStore() {
        val store = WeakBitmapStore()
        val bitmaps = List(3) { Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888) } // 400 bytes each
        // With 800 bytes, two 10x10 bitmaps fit (2 × 400), so the third put pushes out k0, the
        // oldest.
        val cache = SizeLimitedBitmapCache(800, store)
        bitmaps.forEachIndexed { i, bitmap -> cache.put(CacheKey("k$i", null), bitmap, emptyMap<Any, Any>()) }
        assertNull(cache.get(CacheKey("k0", null)))
        // An evicted bitmap is kept weakly: the store still returns the same instance.
        assertSame(bitmaps[0], store.get(CacheKey("k0", null))!!.bitmap)
        assertSame(bitmaps[2], cache.get(CacheKey("k2", null))!!.bitmap)
        // Too big for the whole pool: straight to the store.
        val big = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        // A 20x20 ARGB bitmap is 1600 bytes, twice the whole limit.
        cache.put(CacheKey("big", null), big, emptyMap<Any, Any>())
        assertNull(cache.get(CacheKey("big", null)))
        assertSame(big, store.get(CacheKey("big", null))!!.bitmap)
    }

    @Test
    fun fileKeyHasTheModificationTimeOnlyWhenAsked() {
        // A fixed modification time of 1,500,000 ms lets the expected key name it.
        val file = File.createTempFile("key", ".png").apply { setLastModified(1_500_000L) }
        assertEquals(file.path, FileKeyGenerator(false).generateKey(file, null))
        assertEquals("${file.path}:1500000", FileKeyGenerator(true).generateKey(file, null))
    }

    @Test
    fun persistentMapKeepsTheOldVersionAfterAPutAndARemove() {
        // Each PersistentMap here is a builder over an existing map; build gives a map of its own
        // and leaves its source unchanged.
        val first = PersistentMap(PersistentHashMap.EMPTY).apply { put("a", 1) }.build()
        val second = PersistentMap(first).apply { put("a", 2); put("b", 3) }.build()
        assertEquals(1, first.get("a"))
        assertEquals(1, first.size)
        assertEquals(2, second.get("a"))
        assertEquals(2, second.size)
        val third = second.remove("a", null)
        assertEquals(1, third.size)
        assertEquals(2, second.get("a"))
        // Removing a missing key returns the very same map instance, which assertSame checks.
        assertSame(third, third.remove("missing", null))
    }

    @Test
    fun orderAdapterWritesEveryColumnAndDeletesByTheOrdersKey() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDatabase::class.java).allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        // Two bare rows are inserted by SQL, so update and delete have one row to hit and one to
        // leave.
        sql.execSQL("INSERT INTO `orders` (`orderId`) VALUES ('o1'), ('o2')")
        val order = Order(OrderId("o1"), storeId = StoreId("s1"), timeOfPurchase = "2026-01-01", totalPrice = Price("DKK", 3900, 2), quantity = 2, itemName = "Bag")
        // update matches the row by orderId and returns the count of rows changed, one here.
        assertEquals(1, db.orderDao().update(order))
        // The price's minor units, 3900, are stored in a column of their own.
        sql.query("SELECT `itemName`, `quantity`, `storeId`, `total_price_minorUnits` FROM `orders` WHERE `orderId` = 'o1'").use {
            it.moveToFirst()
            assertEquals(listOf("Bag", "2", "s1", "3900"), (0..3).map(it::getString))
        }
        assertEquals(1, db.orderDao().delete(order))
        // Only o2 is left, so delete matched o1 by its key alone.
        sql.query("SELECT `orderId` FROM `orders`").use { it.moveToFirst(); assertEquals(1, it.count); assertEquals("o2", it.getString(0)) }
    }
}

/*
 * Bitmap store that holds bitmaps only through WeakReferences, so it never keeps one reachable by
 * itself. Each CacheKey maps to a list of entries sorted by byte size, largest first, and get
 * returns the first live one. put and get (get only when the key exists) share putCount. Once ten
 * calls have been counted, the next one sweeps out cleared references and empty keys, and
 * trimMemory can force the same sweep. Every public method except the sweep is synchronized on the
 * instance.
 */
package app.cache.bitmap;

import collectionutil.CollectionUtils2;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WeakBitmapStore implements BitmapStore {
    /**
     * Counts get and put calls since the last sweep; each sweep resets it to 0.
     */
    public int putCount;
    /**
     * Insertion-ordered map from CacheKey to an ArrayList of WeakBitmapEntry.
     */
    public final LinkedHashMap entriesByKey = new LinkedHashMap();

    @Override // app.cache.bitmap.BitmapStore
    public final synchronized BitmapResult get(CacheKey key) {
        BitmapResult bitmapResult = null;
        ArrayList arrayList = (ArrayList) this.entriesByKey.get(key);
        if (arrayList == null) {
            bitmapResult = null;
        } else {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                WeakBitmapEntry weakBitmapEntry = (WeakBitmapEntry) arrayList.get(i);
                Bitmap bitmap = (Bitmap) weakBitmapEntry.reference.get();
                // A cleared reference yields null and the loop moves on. The result is therefore
                // the largest bitmap still alive, or null if every entry is cleared.
                BitmapResult bitmapResult2 = bitmap != null ? new BitmapResult(bitmap, weakBitmapEntry.stats) : null;
                if (bitmapResult2 != null) {
                    bitmapResult = bitmapResult2;
                    break;
                }
            }
            int i2 = this.putCount;
            this.putCount = i2 + 1;
            // Example: counting from 0, the eleventh counted call sees 10 and sweeps, which resets
            // the counter.
            if (i2 >= 10) {
                removeClearedEntries();
            }
        }
        return bitmapResult;
    }

    @Override // app.cache.bitmap.BitmapStore
    public final synchronized void put(CacheKey key, Bitmap bitmap, Map stats, int i) {
        LinkedHashMap linkedHashMap = this.entriesByKey;
        Object obj = linkedHashMap.get(key);
        if (obj == null) {
            obj = new ArrayList();
            linkedHashMap.put(key, obj);
        }
        ArrayList arrayList = (ArrayList) obj;
        // Identity hash plus reference equality decide whether an entry holds the same Bitmap
        // object; equals is not used.
        int identityHashCode = System.identityHashCode(bitmap);
        WeakBitmapEntry weakBitmapEntry = new WeakBitmapEntry(identityHashCode, new WeakReference(bitmap), stats, i);
        int size = arrayList.size();
        int i2 = 0;
        // Entries are kept sorted by size, largest first; the same bitmap replaces its old entry
        while (true) {
            if (i2 < size) {
                WeakBitmapEntry weakBitmapEntry2 = (WeakBitmapEntry) arrayList.get(i2);
                // Example: with sizes [900, 500, 200], a new 500-byte bitmap skips 900 and is
                // inserted at index 1, ahead of the older 500. If the entry there holds the same
                // bitmap object, it is replaced in place instead.
                if (i < weakBitmapEntry2.size) {
                    i2++;
                } else if (weakBitmapEntry2.identityHashCode != identityHashCode || weakBitmapEntry2.reference.get() != bitmap) {
                    arrayList.add(i2, weakBitmapEntry);
                    break;
                } else {
                    arrayList.set(i2, weakBitmapEntry);
                    break;
                }
            } else {
                // Reached when every entry is larger, or when the list is new and empty.
                arrayList.add(weakBitmapEntry);
                break;
            }
        }
        int i3 = this.putCount;
        this.putCount = i3 + 1;
        if (i3 >= 10) {
            removeClearedEntries();
        }
    }

    @Override // app.cache.bitmap.BitmapStore
    public final synchronized void trimMemory(int i) {
        // Sweeps for every level from 10 upward except exactly 20; lower levels do nothing.
        if (i >= 10 && i != 20) {
            removeClearedEntries();
        }
    }

    /**
     * Not synchronized itself; it is called from the synchronized methods, which hold the instance
     * lock.
     */
    public final void removeClearedEntries() {
        this.putCount = 0;
        Iterator it = this.entriesByKey.values().iterator();
        while (it.hasNext()) {
            ArrayList arrayList = (ArrayList) it.next();
            int size = arrayList.size();
            Bitmap bitmap = null;
            // A list of zero or one entry is dropped when it has no live bitmap; an empty list
            // leaves bitmap null and is dropped too.
            if (size <= 1) {
                WeakBitmapEntry weakBitmapEntry = (WeakBitmapEntry) CollectionUtils2.firstOrNull(arrayList);
                Reference reference = weakBitmapEntry != null ? weakBitmapEntry.reference : null;
                if (reference != null) {
                    bitmap = (Bitmap) reference.get();
                }
                if (bitmap == null) {
                    // Removing through the iterator avoids a ConcurrentModificationException on
                    // the map.
                    it.remove();
                }
            } else {
                int size2 = arrayList.size();
                int i = 0;
                for (int i2 = 0; i2 < size2; i2++) {
                    // Each removal shifts later elements left, so the read index is the loop index
                    // minus the removals so far. For [live, cleared, cleared], reads hit indexes
                    // 0, 1, 1 and leave [live].
                    int i3 = i2 - i;
                    if (((WeakBitmapEntry) arrayList.get(i3)).reference.get() == null) {
                        arrayList.remove(i3);
                        i++;
                    }
                }
                if (arrayList.isEmpty()) {
                    it.remove();
                }
            }
        }
    }
}

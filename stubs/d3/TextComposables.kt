// Stand-in for the safe-parcel helper of play-services-basement: hands on to
// SafeParcelableSerializer.deserializeFromIntentExtra.
package d3

import android.content.Intent
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer

object TextComposables {
    /** Reads a safe-parcelable stored as a byte array extra; null when the extra is absent. */
    @JvmStatic
    fun <T : SafeParcelable> readParcelableExtra(intent: Intent, key: String, creator: Parcelable.Creator<T>): T? =
        SafeParcelableSerializer.deserializeFromIntentExtra(intent, key, creator)
}

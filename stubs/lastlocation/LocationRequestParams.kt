// Stand-in for the location service's last-location request (not served): the oldest accepted
// fix age, the granularity, whether settings are bypassed and the impersonated caller.
package lastlocation

import android.os.Parcel
import android.os.Parcelable

class LocationRequestParams(
    @JvmField val maxUpdateAgeMillis: Long,
    @JvmField val granularity: Int,
    @JvmField val bypass: Boolean,
    @JvmField val impersonation: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(maxUpdateAgeMillis)
        dest.writeInt(granularity)
        dest.writeInt(if (bypass) 1 else 0)
        dest.writeString(impersonation)
    }
}

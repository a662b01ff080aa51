// Stand-ins for the location service's client internals (the fused location provider's binder
// client, which is not served): the client with its service features, binder and listener
// registrations, the binder proxy that sends parcels to the service, the callback binders the
// service answers through, and the parcelable requests. No location service runs here: the
// client's binder answers every call with an empty reply, so a last-location query gives null.
package location

import android.app.PendingIntent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import features.Feature
import listeners.ListenerKey
import tasks.LocationCallback

/** The service client: the features the service offers, its binder and the live registrations. */
class LocationClient(
    private val features: Array<Feature>? = null,
    private val serviceBinder: ItemActionListener = ItemActionListener(Binder(), DESCRIPTOR),
) {
    @JvmField
    val listeners: MutableMap<ListenerKey, ListenerRegistration> = HashMap()

    fun getFeatures(): Array<Feature>? = features

    fun getBinder(): Any = serviceBinder

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService"
    }
}

/** The binder proxy of the service: each request parcel starts with the interface token. */
class ItemActionListener(@JvmField val binder: IBinder, private val descriptor: String) {
    fun obtainRequestParcel(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        return data
    }

    /** Sends the request with the call code and waits for the service's answer. */
    fun transact(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            binder.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}

/** The binder through which the service hands a location (or null) to [callback]. */
class LocationCallbackStub(private val callback: LocationCallback) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val location = ParcelHelper.readParcelable(data, android.location.Location.CREATOR)
        callback.deliver(location)
        return true
    }
}

/** The binder through which the service reports whether a call succeeded. */
class BooleanCallbackStub(private val defaultResult: Boolean, private val callback: LocationCallback) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val success = if (data.dataAvail() > 0) data.readInt() != 0 else defaultResult
        callback.deliver(success)
        return true
    }
}

/** The binder through which the service reports a result status: 0 is success. */
class ResultCallbackStub(private val callback: LocationCallback) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val status = if (data.dataAvail() > 0) data.readInt() else 0
        callback.deliver(status == 0)
        return true
    }
}

/** A registered listener; its holder keeps where updates go. */
class ListenerRegistration(@JvmField val holder: Holder) {
    class Holder {
        private val notifier = Notifier()

        fun builder(): Notifier = notifier
    }

    /** Where updates go: a listener or a pending intent; both cleared when it is removed. */
    class Notifier {
        @JvmField
        var listener: Any? = null

        @JvmField
        var pendingIntent: PendingIntent? = null
    }
}

/** A request to the service: its type, the callback binder or registration, and a tag. */
class RequestWrapper(
    @JvmField val type: Int,
    @JvmField val request: Parcelable?,
    @JvmField val callback: Any?,
    @JvmField val pendingIntent: PendingIntent?,
    @JvmField val tag: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeParcelable(request, flags)
        dest.writeStrongBinder(callback as? IBinder)
        dest.writeParcelable(pendingIntent, flags)
        dest.writeString(tag)
    }
}

/** An update request or removal: its operation, the registration and the result binder. */
class DescriptionLayoutListener(
    @JvmField val operation: Int,
    @JvmField val request: Parcelable?,
    @JvmField val listener: IBinder?,
    @JvmField val registration: ListenerRegistration?,
    @JvmField val pendingIntent: PendingIntent?,
    @JvmField val resultCallback: IBinder?,
    @JvmField val tag: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(operation)
        dest.writeParcelable(request, flags)
        dest.writeStrongBinder(listener)
        dest.writeParcelable(pendingIntent, flags)
        dest.writeStrongBinder(resultCallback)
        dest.writeString(tag)
    }
}

/** Writes and reads parcelables with a presence flag first, as the service's parcels hold them. */
object ParcelHelper {
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }

    @JvmStatic
    fun <T> readParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? =
        if (parcel.dataAvail() > 0 && parcel.readInt() != 0) creator.createFromParcel(parcel) else null
}

/** Answers the location calls for a client; see AppHelpers. */
interface ServiceCallbacks {
    fun getLastLocation(locationClient: Any?, resultCallback: Any?)
}

package location

/** The device's position could not be had; [serviceUnavailable] when location is turned off. */
class LocationException(private val serviceUnavailable: Boolean) : Exception() {
    val locationServiceDisabled: Boolean
        get() = serviceUnavailable

    fun getServiceUnavailable(): Boolean = serviceUnavailable
}

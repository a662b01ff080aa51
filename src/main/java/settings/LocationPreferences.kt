package settings

/**
 * The location the user searches around, as the location picker keeps it per user: its name
 * ("Your location" for the device's position, "Selected location" for a point picked on the map,
 * else a place name) and its coordinates (0.0 while unset).
 */
object LocationPreferences {
    @JvmStatic
    fun getLocationName(): String? = AppSettings2.usersettings.getString("${AppSettings2.currentUserId}_locationName", null)

    @JvmStatic
    fun setLocationName(name: String?) {
        AppSettings2.usersettings.edit().putString("${AppSettings2.currentUserId}_locationName", name).apply()
    }

    @JvmStatic
    fun getLatitude(): Double = AppSettings2.latitude

    @JvmStatic
    fun getLongitude(): Double = AppSettings2.longitude
}

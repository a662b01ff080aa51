package location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import com.app.tgtg.model.remote.item.LatLngInfo;
import settings.LocationPreferences;

/**
 * The device's position for the screens and requests that search near the user: the newest
 * position that the system's location providers know. Without the location permission, or with
 * location turned off, there is no position (null).
 */
public final class LocationManager {
    private final Context context;
    private final android.location.LocationManager system;

    public LocationManager(Context context) {
        this.context = context.getApplicationContext();
        this.system = (android.location.LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Whether location is turned on for a provider that can give a position. */
    public boolean isEnabled() {
        return system != null
                && (system.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || system.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER));
    }

    /** Opens the system's location settings, so the user can turn location on. */
    public void requestEnable(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** The newest position any enabled provider knows, or null. */
    public LatLngInfo getCurrentLocation() {
        if (system == null || !isEnabled() || !hasPermission()) {
            return null;
        }
        Location best = null;
        for (String provider : system.getProviders(true)) {
            Location location = system.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best == null ? null : new LatLngInfo(best.getLatitude(), best.getLongitude());
    }

    /**
     * The point a search is centred on: the location picked in the location picker (a place found
     * or a point on the map), else the device's position, or null.
     */
    public LatLngInfo getLocation() {
        String name = LocationPreferences.getLocationName();
        if (name != null && !name.equals("Your location") && LocationPreferences.getLatitude() != 0.0 && LocationPreferences.getLongitude() != 0.0) {
            return new LatLngInfo(LocationPreferences.getLatitude(), LocationPreferences.getLongitude());
        }
        return getCurrentLocation();
    }

    /** The user's position, looked up now, or null. */
    public LatLngInfo fetchLocation() {
        return getCurrentLocation();
    }

    /** The point a discover request is centred on: the picked location or the user's position, or 0, 0 when there is none. */
    public LatLngInfo getOrigin() {
        LatLngInfo location = getLocation();
        return location == null ? new LatLngInfo(0.0, 0.0) : location;
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}

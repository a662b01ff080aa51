// Stand-in for the crash reporter's reader of version-3 settings JSON (not served), merged with
// its clock as the app's code uses one class for both: cache_duration (seconds, default one
// hour) and the features collect_reports (default true) and collect_anrs (default false).
package transforms;

import org.json.JSONException;
import org.json.JSONObject;

import settings.SettingsSnapshot;
import settings.SettingsTransform;

public final class CurrentSettingsTransform implements SettingsTransform {
    public final int kind;

    public CurrentSettingsTransform(int kind) {
        this.kind = kind;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public SettingsSnapshot parse(CurrentSettingsTransform clock, JSONObject json) throws JSONException {
        int version = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        JSONObject features = json.optJSONObject("features");
        boolean collectReports = features == null || features.optBoolean("collect_reports", true);
        boolean collectAnrs = features != null && features.optBoolean("collect_anrs", false);
        return new SettingsSnapshot(clock.currentTimeMillis() + cacheDuration * 1000L, version, cacheDuration, collectReports, collectAnrs);
    }
}

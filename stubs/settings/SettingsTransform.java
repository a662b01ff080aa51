// Stand-in for the crash reporter's settings JSON reader of one settings version (not served):
// builds the settings from the JSON, timed by the given clock.
package settings;

import org.json.JSONException;
import org.json.JSONObject;

import transforms.CurrentSettingsTransform;

public interface SettingsTransform {
    SettingsSnapshot parse(CurrentSettingsTransform clock, JSONObject json) throws JSONException;
}

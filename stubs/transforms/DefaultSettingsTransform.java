// Stand-in for the crash reporter's fallback settings reader (not served): settings of an unknown
// version get the defaults, held for one hour.
package transforms;

import org.json.JSONObject;

import settings.SettingsSnapshot;
import settings.SettingsTransform;

public final class DefaultSettingsTransform implements SettingsTransform {
    public final int kind;

    public DefaultSettingsTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public SettingsSnapshot parse(CurrentSettingsTransform clock, JSONObject json) {
        return new SettingsSnapshot(clock.currentTimeMillis() + 3600 * 1000L, 3, 3600, true, false);
    }
}

// Stand-in for the analytics event receiver of the crash reporter (not served): gets each logged
// analytics event, its parameters and name.
package events;

import android.os.Bundle;

public interface EventBatcher {
    void onEvent(Bundle bundle, String name);
}

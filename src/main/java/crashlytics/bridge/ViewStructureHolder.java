/*
 * Holds a ViewStructure in a field typed as Object.
 */
package crashlytics.bridge;

import android.view.ViewStructure;

public final class ViewStructureHolder {
    public final Object viewStructure;

    public ViewStructureHolder(ViewStructure structure) {
        viewStructure = structure;
    }
}

// Stand-in for the view-binding library's binding type (not in the build): a binding gives its
// root view.
package N2;

import android.view.View;

public interface RootViewBinding {
    View getRoot();
}

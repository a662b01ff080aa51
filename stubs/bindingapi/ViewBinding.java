// Stand-in for the shrunk name of androidx.viewbinding.ViewBinding (library
// androidx.databinding:viewbinding, not on the build's class path): a binding's root view.
package bindingapi;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

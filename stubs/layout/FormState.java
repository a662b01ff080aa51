// Stand-in for Compose's layout coordinates as the app's bring-into-view code reads them:
// whether they are still attached to a layout.
package layout;

public interface FormState {
    boolean isAttached();
}

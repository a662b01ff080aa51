package binding

import android.view.View
import android.widget.ImageView
import com.app.tgtg.R

/** The login screen's views that its animation reaches: the logo. */
class LoginBinding(val root: View) {
    val logoImage: ImageView = root.findViewById(R.id.login_logo_image)
}

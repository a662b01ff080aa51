package databinding

import android.view.View
import com.app.tgtg.R

/** Views of activity_opt_in: the animation and the two answers. */
class ActivityOptInBinding(val root: View) {
    val coordinatorRoot: View = root.findViewById(R.id.coordinatorRoot)
    val btnAllow: View = root.findViewById(R.id.btnAllow)
    val btnNotNow: View = root.findViewById(R.id.btnNotNow)
}

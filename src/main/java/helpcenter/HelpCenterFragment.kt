package helpcenter

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.app.tgtg.R

/** A help-centre screen: it shares the activity's view model and sets the toolbar title. */
abstract class HelpCenterFragment : Fragment() {
    private val sharedViewModel: HelpCenterViewModel by activityViewModels()

    fun viewModel(): HelpCenterViewModel = sharedViewModel

    val viewModel: HelpCenterViewModel get() = sharedViewModel

    /** The title in the activity's toolbar. */
    var title: CharSequence?
        get() = activity?.findViewById<TextView>(R.id.tvToolbarTitle)?.text
        set(value) {
            activity?.findViewById<TextView>(R.id.tvToolbarTitle)?.text = value
        }
}

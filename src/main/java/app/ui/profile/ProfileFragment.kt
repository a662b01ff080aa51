package app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.app.tgtg.R
import settings.AppSettings2

/**
 * The profile menu: settings, legal, the blog and the business-mode switch, each row served by
 * [ProfileMenuClickListener] under its action number.
 */
class ProfileFragment : Fragment() {

    val viewModel: ProfileViewModel by viewModels()

    private var businessModeRow: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val menu = LinearLayout(requireContext())
        menu.orientation = LinearLayout.VERTICAL
        menu.addView(menuRow(R.string.uikit_profile_settings, 0))
        menu.addView(menuRow(R.string.uikit_profile_legal, 1))
        menu.addView(menuRow(R.string.uikit_profile_blog, 2))
        businessModeRow = menuRow(R.string.uikit_business_mode_off, 3).also { menu.addView(it) }
        updateBusinessModeUi()
        return menu
    }

    override fun onDestroyView() {
        super.onDestroyView()
        businessModeRow = null
    }

    /** Shows the stored business mode on its row. */
    fun updateBusinessModeUi() {
        val isBusiness = AppSettings2.settings.getBoolean("isBusinessMode", false)
        businessModeRow?.setText(if (isBusiness) R.string.uikit_business_mode_on else R.string.uikit_business_mode_off)
    }

    private fun menuRow(text: Int, action: Int): TextView {
        val row = TextView(requireContext())
        val padding = (16 * resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        row.setText(text)
        row.setOnClickListener(ProfileMenuClickListener(action, this))
        return row
    }
}

package app.country

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callbacks.UiActionHandler
import com.app.tgtg.R

/**
 * A screen that failed to load, in place of its content. The arguments name the screen ("name", a
 * string resource) and carry the error ("error"); a tap asks whether to send an error report
 * (UiActionHandler kind 20).
 */
class ErrorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (24 * resources.displayMetrics.density).toInt()
        val view = TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setText(R.string.error_screen_message)
        }
        val error = requireArguments().getString(ARG_ERROR).orEmpty()
        view.setOnClickListener { UiActionHandler(20, this, error).invoke(it) }
        return view
    }

    companion object {
        const val STABILITY = 0
        const val ARG_NAME = "name"
        const val ARG_ERROR = "error"

        @JvmStatic
        fun newInstance(nameRes: Int?, error: String): ErrorFragment = ErrorFragment().apply {
            arguments = Bundle().apply {
                nameRes?.let { putInt(ARG_NAME, it) }
                putString(ARG_ERROR, error)
            }
        }
    }
}

package app.discover3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import settings.AppSettings2

/**
 * The location line at the top of Discover: the name of the location the lists are searched
 * around, and a button to change it.
 */
class DiscoverLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val locationText = TextView(context)
    private val changeButton = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        locationText.setTextColor(0xFF1F1F1F.toInt())
        changeButton.setTextColor(0xFF1F5C4F.toInt())
        changeButton.setText(R.string.discover_location_change)
        addView(locationText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(changeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the name of the chosen location, stored under "locationName" in the user's settings. */
    fun setupLocation() {
        val name = AppSettings2.usersettings.getString("${AppSettings2.currentUserId}_locationName", null)
        if (name.isNullOrEmpty()) {
            locationText.setText(R.string.discover_location_none)
        } else {
            locationText.text = name
        }
    }

    /** Runs onChange when the user taps the line to pick another location. */
    fun setOnChangeLocation(onChange: () -> Unit) {
        setOnClickListener { onChange() }
        changeButton.setOnClickListener { onChange() }
    }
}

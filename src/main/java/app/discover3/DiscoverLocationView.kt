package app.discover3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.common.LongPreferenceLiveData
import app.common.StringPreferenceLiveData
import app.country.DiscoverLocationCallback
import kotlin.math.roundToInt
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

    private var address = ""
    private var distanceKm = 0.0
    private var observed = false

    /**
     * Shows the name of the chosen location and the search distance, stored under "locationName"
     * and "searchDistance" in the user's settings, and follows their changes while the screen lives.
     */
    fun setupLocation() {
        val owner = findViewTreeLifecycleOwner() ?: return
        if (observed) return
        observed = true
        val user = AppSettings2.currentUserId
        StringPreferenceLiveData(AppSettings2.usersettings, "${user}_locationName", context.getString(R.string.discover_location_none))
            .observe(owner, Observer(DiscoverLocationCallback(this, 0)))
        LongPreferenceLiveData(AppSettings2.usersettings, "${user}_searchDistance", 0.0.toRawBits())
            .observe(owner, Observer(DiscoverLocationCallback(this, 1)))
    }

    fun updateAddress(address: String) {
        this.address = address.ifEmpty { context.getString(R.string.discover_location_none) }
        show()
    }

    /** A distance of 0 (none chosen) is not shown. */
    fun updateDistance(distanceKm: Double) {
        this.distanceKm = distanceKm
        show()
    }

    private fun show() {
        locationText.text = if (distanceKm > 0) context.getString(R.string.discover_location_within, address, distanceKm.roundToInt()) else address
    }

    /** Runs onChange when the user taps the line to pick another location. */
    fun setOnChangeLocation(onChange: () -> Unit) {
        setOnClickListener { onChange() }
        changeButton.setOnClickListener { onChange() }
    }
}

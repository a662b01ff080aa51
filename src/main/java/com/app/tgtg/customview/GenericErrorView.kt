package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.country.GenericErrorClickAction
import com.app.tgtg.R
import com.app.tgtg.model.local.GenericErrors

/**
 * Shown in place of a list's content when it could not load or found nothing: a message for the
 * error and, for errors that carry an action, a button that runs it.
 */
class GenericErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val message = TextView(context)
    private val button = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = (24 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        message.gravity = Gravity.CENTER
        message.setTextColor(0xFF1F1F1F.toInt())
        button.gravity = Gravity.CENTER
        button.setPadding(padding, padding / 2, padding, padding / 2)
        button.setBackgroundColor(0xFF1F5C4F.toInt())
        button.setTextColor(0xFFFFFFFF.toInt())
        button.setText(R.string.discover_error_retry)
        addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows this view with [error], as the search list calls it. */
    fun showErrors(error: GenericErrors) {
        visibility = VISIBLE
        showError(error)
    }

    /** Shows [error]: its message, and a button when the error carries an action. */
    fun showError(error: GenericErrors) {
        message.setText(
            when (error) {
                GenericErrors.Offline -> R.string.discover_error_offline
                GenericErrors.NoLocationSelected, is GenericErrors.LocationNotAvailable -> R.string.discover_error_no_location
                GenericErrors.LocationServiceNotAvailable -> R.string.discover_error_location_service
                GenericErrors.NoResultsWithCurrentLocation, is GenericErrors.NoResultWithDiscoverSearch -> R.string.discover_error_no_results
                is GenericErrors.NoResultWithFilterOn, is GenericErrors.NoResultWithDiscoverSearchAndFilters -> R.string.discover_error_no_results_filters
                is GenericErrors.NoOrders, is GenericErrors.NoCo2eSaved -> R.string.discover_error_no_orders
                else -> R.string.discover_error_generic
            }
        )
        val action: (() -> Any?)? = when (error) {
            is GenericErrors.LocationNotAvailable -> error.action
            is GenericErrors.NoResultWithFilterOn -> error.action
            is GenericErrors.NoResultWithDiscoverSearch -> error.action
            is GenericErrors.NoResultWithDiscoverSearchAndFilters -> error.action
            is GenericErrors.NoOrders -> error.action
            is GenericErrors.NoCo2eSaved -> error.action
            is GenericErrors.UnknownError -> error.action
            // Location errors that carry no action: choose a place, or turn the location service on.
            GenericErrors.NoLocationSelected -> clickAction(0)
            GenericErrors.NoResultsWithCurrentLocation -> clickAction(1)
            GenericErrors.LocationServiceNotAvailable -> clickAction(4)
            else -> null
        }
        button.visibility = if (action != null) View.VISIBLE else View.GONE
        button.setOnClickListener { action?.invoke() }
        visibility = View.VISIBLE
    }

    private fun clickAction(type: Int): () -> Any? = { GenericErrorClickAction(this, type).invoke(button) }

    /** The same as [showError], under the name some screens use. */
    fun bind(error: GenericErrors) = showError(error)
}

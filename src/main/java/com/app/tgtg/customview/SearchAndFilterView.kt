/*
 * Inflates the search-and-filter layout into this horizontal row, looks up its parts and wires the
 * search box and the clear and cancel buttons. A search first sets isSearchMode and then calls the
 * search listener. Leaving search mode, through isSearchMode or any of the three methods that
 * assign it, empties and unfocuses the box and hides the clear button. The search and cancel
 * callbacks each sit in one field, so each setter replaces the previous callback.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.locationpicker.callbacks.FocusChangeHandler
import com.app.tgtg.R

/**
 * The search field of the lists, with a filter button and a location button beside it. The
 * search listener gets the text when the keyboard's search key is pressed; in search mode a
 * cancel button shows, whose listener leaves the search.
 */
class SearchAndFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val searchView: View
    val searchBox: EditText
    val clearSearchButton: ImageView
    val filterBox: View
    val locationButton: View
    val cancelButton: TextView

    private var onSearch: ((String) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        // With attachToRoot true the inflated views become children of this row, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.discover_search_and_filter, this, true)
        searchView = findViewById(R.id.discover_search_view)
        searchBox = findViewById(R.id.discover_search_box)
        clearSearchButton = findViewById(R.id.discover_search_clear)
        filterBox = findViewById(R.id.discover_filter_box)
        locationButton = findViewById(R.id.discover_location_button)
        cancelButton = findViewById(R.id.discover_search_cancel)
        // A search is the IME search action or an Enter key-down. The key-up of the same press
        // gives false and triggers nothing. Returning false for other actions, such as Done,
        // leaves them to the default handling.
        searchBox.setOnEditorActionListener { _, actionId, event ->
            val search = actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (search) {
                isSearchMode = true
                onSearch?.invoke(searchBox.text.toString())
            }
            search
        }
        searchBox.onFocusChangeListener = FocusChangeHandler(this, this, 2)
        // Only empties the box: search mode and the clear button's visibility stay as they are.
        clearSearchButton.setOnClickListener { searchBox.setText("") }
        cancelButton.setOnClickListener { onCancel?.invoke() }
    }

    /** True while the user searches: the cancel button shows; leaving it clears the text. */
    var isSearchMode: Boolean = false
        set(value) {
            // The initial false is stored straight into the field without running this setter, so
            // the cancel button keeps its layout visibility until the first assignment. Assigning
            // false again repeats the clearing steps.
            field = value
            cancelButton.visibility = if (value) View.VISIBLE else View.GONE
            if (!value) {
                searchBox.setText("")
                searchBox.clearFocus()
                showClearButton(false)
            }
        }

    fun setOnSearchListener(listener: (String) -> Unit) {
        onSearch = listener
    }

    fun setOnCancelListener(listener: () -> Unit) {
        onCancel = listener
    }

    /**
     * Same effect as assigning isSearchMode directly.
     */
    fun setSearching(searching: Boolean) {
        isSearchMode = searching
    }

    fun setSearchActive(active: Boolean) {
        isSearchMode = active
    }

    fun updateSearchState(isSearching: Boolean) {
        isSearchMode = isSearching
    }

    fun showClearButton(show: Boolean) {
        clearSearchButton.visibility = if (show) View.VISIBLE else View.GONE
    }
}

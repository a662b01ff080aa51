package app.common

import android.content.Context
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Helpers on views: visibility, click handlers, linked text and observing live data. */
object ViewExtensions {

    /** Clicks closer together than this are taken as one. */
    private const val DEBOUNCE_MS = 500L

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) = view.setOnClickListener { action(it) }

    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setOnClickAction(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setActionHandler(view: View, action: (View) -> Any?) = setOnClick(view, action)

    /** Runs the action on a click, skipping clicks that follow the last one too closely. */
    @JvmStatic
    fun setDebouncedClickListener(view: View, action: (View) -> Any?) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= DEBOUNCE_MS) {
                lastClick = now
                action(it)
            }
        }
    }

    @JvmStatic
    fun setOnSafeClickListener(view: View, action: (View) -> Any?) = setDebouncedClickListener(view, action)

    /** Runs the action once the view has been laid out, at once when it already is. */
    @JvmStatic
    fun runWhenLaidOut(view: View, action: (View) -> Any?) = view.doOnLayout { action(it) }

    @JvmStatic
    fun isNotNullOrEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()

    @JvmStatic
    fun hasItems(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()

    /**
     * The text of textRes, in which the part given by linkRes is bold and opens url.
     */
    @JvmStatic
    fun linkedText(textRes: Int, linkRes: Int, context: Context, url: String): Spanned {
        val text = context.getString(textRes)
        val link = context.getString(linkRes)
        val spannable = SpannableString(text)
        val start = text.indexOf(link)
        if (start >= 0) {
            val end = start + link.length
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** Shows text whose links can be clicked. */
    @JvmStatic
    fun setClickableText(textView: TextView, text: CharSequence) {
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Any?) =
        liveData.observe(owner) { observer(it) }

    @JvmStatic
    fun <T> observeIn(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Any?) =
        observe(liveData, owner, observer)

    @JvmStatic
    fun <T> observeEvents(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Any?) =
        observe(liveData, owner, observer)
}

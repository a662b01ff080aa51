package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/**
 * One question of an item's FAQ (layout 0x7f0d014f): the question row with its expand arrow, the
 * answer under it and the divider below.
 */
class FaqItemBinding(
    private val rootView: View,
    val questionContainer: View,
    val tvQuestion: TextView,
    val ivExpand: ImageView,
    val tvAnswer: TextView,
    val divider: View,
) : ViewBinding {

    /** The question row, as [questionContainer]. */
    val questionLayout: View
        get() = questionContainer

    /** The question, as [tvQuestion]. */
    val questionTv: TextView
        get() = tvQuestion

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FaqItemBinding = FaqItemBinding(
            view,
            view.findViewById(R.id.items_faq_question_container),
            view.findViewById(R.id.items_faq_question),
            view.findViewById(R.id.items_faq_expand),
            view.findViewById(R.id.items_faq_answer),
            view.findViewById(R.id.items_faq_divider),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FaqItemBinding {
            val view = inflater.inflate(R.layout.faq_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}

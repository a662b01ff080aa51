package profile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of options of which one is chosen: each row shows [label] of its option, checked when it is
 * [selected]. A tap goes to [onRowTapped], which the concrete lists hand to their action.
 */
abstract class OptionAdapter<T>(
    private val options: List<T>,
    var selected: T?,
    val onSelectionChanged: (T) -> Unit,
) : RecyclerView.Adapter<OptionAdapter.Holder>() {

    class Holder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    abstract fun label(holder: Holder, option: T): CharSequence

    abstract fun onRowTapped(option: T)

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView,
        )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.text.text = label(holder, option)
        holder.text.isChecked = option == selected
        holder.text.setOnClickListener { onRowTapped(option) }
    }
}

package checkoutaddress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.UiActionHandler
import com.app.tgtg.R

/** Hands the picker's rows to the fragment that shows them. */
class CheckoutAddressController(val fragment: XmlCheckoutAddressFragment)

/** A row of the state picker; a click picks its state (handled by UiActionHandler kind 21). */
class CheckoutAddressHolder(itemView: View, val controller: CheckoutAddressController) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(item: CheckoutAddressItem) {
        (itemView as TextView).text = item.label?.title
        val onClick = UiActionHandler(21, this, item)
        itemView.setOnClickListener { onClick(it) }
    }

    companion object {
        const val STABILITY = 0
    }
}

/** The state picker's list. */
class CheckoutAddressAdapter(
    private val controller: CheckoutAddressController,
    private val items: List<CheckoutAddressItem>,
) : RecyclerView.Adapter<CheckoutAddressHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutAddressHolder =
        CheckoutAddressHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.checkout_address_state_row, parent, false),
            controller,
        )

    override fun onBindViewHolder(holder: CheckoutAddressHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}

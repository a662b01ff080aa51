/*
 * Fills the shared option list with every DietaryPreferences value, in declaration order. Each
 * value is labelled by its own string resource.
 */
package profile

import app.locationpicker.callbacks.ActionConsumer
import com.app.tgtg.model.remote.user.requests.DietaryPreferences

/** The dietary preferences to choose from on the edit-data screen. */
class DietaryAdapter(
    selected: DietaryPreferences?,
    onSelectionChanged: (DietaryPreferences) -> Unit,
) : OptionAdapter<DietaryPreferences>(DietaryPreferences.values().toList(), selected, onSelectionChanged) {

    override fun label(holder: Holder, option: DietaryPreferences): CharSequence =
        holder.itemView.context.getString(option.res)

    /**
     * A tap is handed to an ActionConsumer built with 3, this adapter and the option.
     */
    override fun onRowTapped(option: DietaryPreferences) = ActionConsumer(3, this, option).accept(null)
}

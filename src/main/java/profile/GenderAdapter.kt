/*
 * Fills the shared option list with every UserGender value, in declaration order. Each one is
 * labelled from its constant name.
 */
package profile

import app.locationpicker.callbacks.ActionConsumer
import com.app.tgtg.model.remote.user.requests.UserGender

/** The genders to choose from on the edit-data screen. */
class GenderAdapter(
    selected: UserGender?,
    onSelectionChanged: (UserGender) -> Unit,
) : OptionAdapter<UserGender>(UserGender.values().toList(), selected, onSelectionChanged) {

    /**
     * The label comes from the name, not a string resource: a constant SOME_VALUE reads "Some
     * value".
     */
    override fun label(holder: Holder, option: UserGender): CharSequence =
        option.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    override fun onRowTapped(option: UserGender) = ActionConsumer(5, this, option).accept(null)
}

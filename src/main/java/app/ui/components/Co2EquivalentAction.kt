package app.ui.components

import androidx.compose.runtime.MutableState
import com.app.tgtg.model.remote.profile.ProfilePageCO2Saved

/**
 * A tap on one equivalent's layer of the CO2e card ([index] 0 electricity, 1 charges, 2 coffee,
 * 3 shower): the card's texts then show the CO2e saved and what it equals, [text].
 */
class Co2EquivalentAction(
    private val co2Saved: ProfilePageCO2Saved,
    private val text: String?,
    private val primaryState: MutableState<String?>,
    private val secondaryState: MutableState<String?>,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        primaryState.value = "%.1f kg CO2e".format(co2Saved.kilograms)
        secondaryState.value = text.orEmpty()
    }
}

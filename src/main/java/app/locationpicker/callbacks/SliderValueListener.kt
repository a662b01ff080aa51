/*
 * Each time the slider changes, writes its value, formatted by the controller, into the title of
 * the content binding.
 */
package app.locationpicker.callbacks

import app.binding.LoyaltyStampsBinding
import app.slider.SliderChangeListener
import com.google.android.material.slider.Slider

class SliderValueListener(
    val owner: LocationPickerController,
) : SliderChangeListener<Slider> {
    /**
     * toInt drops the fraction, so a value of 2.7 is shown as formatSliderValue(2).
     */
    override fun onSliderChanged(
        rangeSlider: Slider,
        value: Float,
    ) {
        (owner.binding.contentBinding as LoyaltyStampsBinding).titleText.text =
            LocationPickerController.formatSliderValue(
                value.toInt()
            )
    }
}

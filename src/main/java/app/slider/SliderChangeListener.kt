package app.slider

/** Told each new value of a slider [S], as the slider's change listener hands it on. */
interface SliderChangeListener<S> {
    fun onSliderChanged(rangeSlider: S, value: Float)
}

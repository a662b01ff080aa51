// Stand-in names for material's slider listener lists as the app's filter sheet reaches them:
// n.add() adds a change listener, m.add() a touch listener.
package com.google.android.material.slider

class SliderListeners<T>(private val register: (T) -> Unit) {
    fun add(listener: T): Boolean {
        register(listener)
        return true
    }
}

val RangeSlider.n: SliderListeners<RangeSlider.OnChangeListener>
    get() = SliderListeners { addOnChangeListener(it) }

val RangeSlider.m: SliderListeners<RangeSlider.OnSliderTouchListener>
    get() = SliderListeners { addOnSliderTouchListener(it) }

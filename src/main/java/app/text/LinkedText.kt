package app.text

/**
 * A text on screen that links somewhere: a tap hands the address of its [model] to the uri handler
 * (nothing is opened when the model has no address).
 */
class LinkedText(private val model: LinkedTextModel) {
    fun model(): LinkedTextModel = model
}

/** What a [LinkedText] shows and opens: [text] is the address, null when there is none. */
class LinkedTextModel(private val url: String?) {
    fun text(): String? = url
}

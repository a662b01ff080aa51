// Stand-in name for retrofit's Converter as the app's converters implement it: a(value) is
// convert(value).
package Od

import retrofit2.Converter

interface q_2 : Converter<Any?, Any?> {
    fun a(value: Any?): Any?

    override fun convert(value: Any?): Any? = a(value)
}

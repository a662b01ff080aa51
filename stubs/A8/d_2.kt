// Stand-in for the Facebook SDK instrument report (InstrumentData) as recordSdkFeatureUsage
// (velraTix) fills it: a = file name, b = type, c = feature names, g = time in epoch seconds;
// b() saves it in the served SDK's report folder.
package A8

import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONObject

class d_2 {
    var a: String? = null
    var b: b_2? = null
    var c: JSONArray? = null
    var g: Long = 0L

    fun b() {
        val name = a ?: return
        val json = JSONObject()
        c?.let { json.put("feature_names", it) }
        json.put("timestamp", g)
        InstrumentUtility.writeFile(name, json.toString())
    }
}

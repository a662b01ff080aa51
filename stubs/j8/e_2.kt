// Stand-in for the Facebook SDK graph-request callback wrapper: hands the response (null
// when no response came) to [callback]. [kind] tells the call sites apart.
package j8

import com.facebook.GraphResponse

class e_2(private val callback: Function1<*, *>, private val kind: Int) {
    fun onCompleted(response: GraphResponse?) {
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Any?).invoke(response)
    }
}

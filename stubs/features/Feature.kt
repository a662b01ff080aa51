// Stand-in for a service feature as the location service client lists them (not served): a name
// and the version the service offers.
package features

class Feature(@JvmField val name: String, private val version: Long) {
    fun version(): Long = version
}

// Stand-in name for the scope of a constraint-style layout: its content reads it, and the
// measure policy counts the helper changes it is told of.
package h1

class t_2 {
    @JvmField
    var helpersChanged: Int = 0
}

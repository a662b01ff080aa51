// Stand-in name for the measurer of a constraint-style layout (the app's screens create it
// with no arguments): it keeps the size of the last measure pass, which its semantics report.
package app.layout

class C_2 {
    @JvmField
    var lastSize: Pair<Int, Int> = 0 to 0
}

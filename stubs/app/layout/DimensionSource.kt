// Stand-in names for constraintlayout-compose (served): the layout state that a size rule reads, and
// the dimension type of a constraint-layout child.
package app.layout

typealias UserDataHandler = androidx.constraintlayout.core.state.State

typealias DimensionSource = androidx.constraintlayout.compose.Dimension

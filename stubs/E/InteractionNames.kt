// Stand-in name: E.l_2 is foundation's MutableInteractionSource.
package E

typealias l_2 = androidx.compose.foundation.interaction.MutableInteractionSource

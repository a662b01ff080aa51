// Stand-in name: app.motion.L_2 is Compose's AnimatedVisibilityScope.
package app.motion

typealias L_2 = androidx.compose.animation.AnimatedVisibilityScope

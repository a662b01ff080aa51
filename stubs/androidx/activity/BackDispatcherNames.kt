// Stand-in name for the back dispatcher's onBackPressed as the app's item screen calls it (e).
package androidx.activity

fun OnBackPressedDispatcher.e() = onBackPressed()

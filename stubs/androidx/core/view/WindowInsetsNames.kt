// Stand-in names for androidx.core view members as the app's code calls them:
// d(light) is WindowInsetsControllerCompat.setAppearanceLightStatusBars(light).
package androidx.core.view

fun WindowInsetsControllerCompat.d(light: Boolean) {
    isAppearanceLightStatusBars = light
}

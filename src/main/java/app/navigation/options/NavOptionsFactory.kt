package app.navigation.options

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

/** Builds navigation options from the caller's builder block. */
object NavOptionsFactory {
    @JvmStatic
    fun buildOptions(block: (NavOptionsBuilder) -> Unit): NavOptions = navOptions { block(this) }
}

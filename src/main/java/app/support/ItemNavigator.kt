package app.support

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import components.Header
import manageaccount.ManageAccountViewModel
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Registers a nav graph's screens. */
object ItemNavigator {
    /** The image at [model], loaded by coil; [placeholder] shows while it loads and when there is none. */
    @Composable
    fun renderIconTitle(
        model: Any?, contentDescription: String?, modifier: Modifier, placeholder: Painter?,
        error: Painter?, fallback: Painter?, contentScale: ContentScale, colorFilter: ColorFilter?,
    ) = AsyncImage(
        model, contentDescription, modifier, placeholder = placeholder, error = error ?: placeholder,
        fallback = fallback ?: placeholder, contentScale = contentScale, colorFilter = colorFilter,
    )

    /**
     * Adds the destination [route] to [builder]; [content] composes it, handed the animated
     * content scope, the back stack entry, the composer and the changed flags.
     */
    @JvmStatic
    fun addComposableDestination(
        builder: NavGraphBuilder,
        route: String,
        content: Function4<Any?, Any?, Composer, Int, Any?>,
    ) {
        builder.composable(route) { entry -> content.invoke(this, entry, currentComposer, 0) }
    }

    /** The same as [addComposableDestination], with [content] a composable lambda of the screen. */
    @JvmStatic
    fun composableScreen(builder: NavGraphBuilder, route: String, content: Function4<Any?, Any?, Composer, Int, Any?>) =
        addComposableDestination(builder, route, content)

    /** The title of a screen: [title] in bold, large type. */
    @JvmStatic
    @Composable
    fun TitleText(modifier: Modifier = Modifier, title: String) {
        Text(title, modifier, fontWeight = FontWeight.Bold, fontSize = 20.sp)
    }

    /**
     * The account history page of [activity]: a back arrow that runs [onBack] over the page's
     * title, the activity's own title.
     */
    @JvmStatic
    @Composable
    fun renderHistoryScreen(modifier: Modifier = Modifier, activity: Activity, viewModel: ManageAccountViewModel, onBack: () -> Unit) {
        Column(modifier = modifier.fillMaxSize()) {
            Header(onBack = onBack)
            Text(
                text = activity.title?.toString().orEmpty(),
                style = Typography.title,
                color = AppColors.textPrimary,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}

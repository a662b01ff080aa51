package screens

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.app.tgtg.model.remote.order.MonthlyOrders
import e0.b_2
import routes.DetailRoute
import routes.SummaryRoute

/** Composes [content] with the [composer] that a composable lambda is handed. */
@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

@Composable
private fun Page(title: String, next: String?, onNext: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title)
        if (next != null) {
            Button(onClick = onNext) { Text(next) }
        }
    }
}

/**
 * The content of the graph's first three destinations (content of scope, back-stack entry,
 * composer, changed): [index] 0 the overview, 1 the details, 2 the summary. Each page leads to
 * the next one; [screenState] holds the value the pages share and show.
 */
class StatefulScreenContent(
    private val navController: Any,
    private val screenState: MutableState<Any?>,
    private val index: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        val controller = navController as NavHostController
        val shared = screenState.value?.toString()
        composeWith(composer) {
            when (index) {
                0 -> Page(listOfNotNull("Overview", shared).joinToString(": "), "Details") { controller.navigate(DetailRoute) }
                1 -> Page(listOfNotNull("Details", shared).joinToString(": "), "Summary") { controller.navigate(SummaryRoute) }
                else -> Page(listOfNotNull("Summary", shared).joinToString(": "), "Done") { controller.popBackStack(routes.OverviewRoute, false) }
            }
        }
    }
}

/** Contents that are built once and shared by every graph build. */
object ScreenSingletons {
    /** The information page: a plain text page with nothing to act on. */
    val staticScreenContent = b_2(true, 1190393187, object : (Any?, Any?, Any?, Any?) -> Unit {
        override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
            composeWith(composer) { Page("Information", null) {} }
        }
    })
}

/**
 * One row of a lazy list over [items] (content of item scope, index, composer, changed); [kind] 0:
 * a month of orders, as month/year. [activity] hosts the list.
 */
class ItemRowContent(
    private val items: List<*>,
    private val kind: Int,
    private val activity: Activity,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        val item = items[index as Int]
        val text = when (item) {
            is MonthlyOrders -> "%02d/%d".format(item.month, item.year)
            else -> item.toString()
        }
        composeWith(composer) {
            Text(text, Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}

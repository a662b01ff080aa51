/*
 * Calls load on the view model's activity registry with the name "ItemViewViewModel" and returns
 * its result.
 */
package app.itemview

internal class ViewModelLoader(private val viewModel: ItemViewModel) {
    suspend fun run() = viewModel.activityRegistry.load("ItemViewViewModel")
}

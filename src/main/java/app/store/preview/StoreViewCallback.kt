/*
 * Acts as one function object serving several activity observers and click actions, with mode
 * selecting the behaviour. Mode 0 builds the store page from a StoreInformation. Mode 1 reacts to
 * a Boolean outcome by showing a toast and then showing an alert or finishing the activity. Mode 2
 * toggles the distance text. Mode 3 hides loading and goes back, and any other mode forwards a
 * click to the action button. Each branch casts data to the type it expects, so a mismatched type
 * throws ClassCastException.
 */
package app.store.preview

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.item.response.ItemState
import app.common.AlertBuilder
import app.common.DimensionUtils
import app.common.ViewExtensions
import velraTix.formatDistance
import app.storeitems.StoreFlashSalesRowView
import app.storeitems.StoreHeaderView
import app.storeitems.StoreLocationRowView
import app.storeitems.StoreWebsiteRowView

// mode selects which observer or click action of the activity this instance handles.
class StoreViewCallback(
  val activity: StoreViewActivity,
  val mode: Int,
) : (Any?) -> Unit {

  override fun invoke(data: Any?) {
    when (mode) {
      0 -> {
        // A null store information skips the whole page build.
        val information = data as StoreInformation?
        information?.run {
          activity.loadingController?.hide()
          activity.isRefreshing = false

          val layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
          }

          // A fresh module list is built on each call, in this order: location row, flash sales
          // row, header, map row and website row.
          activity.modules = ArrayList()
          activity.modules.run {
            add(StoreLocationRowView(activity))
            // The flash sales row is added only if at least one flash sales item is AVAILABLE or
            // FEW_LEFT; for example, if every flash sales item is SOLD_OUT, no row is added.
            if (ViewExtensions.isNotNullOrEmpty(
                items
                  ?.filterIsInstance<FlashSalesItem>()
                  ?.filter { it.itemState == ItemState.AVAILABLE || it.itemState == ItemState.FEW_LEFT },
              )
            ) {
              add(StoreFlashSalesRowView(activity))
            }

            items?.run {
              // The non-flash-sales items go to the header, and each one gets this information as
              // its store before the header is built.
              val items = filter { it !is FlashSalesItem }
              if (ViewExtensions.isNotNullOrEmpty(items)) {
                items.forEach { it.store = information }

                add(
                  StoreHeaderView(
                    activity,
                    items,
                    activity.viewModel.savedStateHandle.get<String>("displayType"),
                    activity.viewModel.savedStateHandle.get<String>("fillerType"),
                  ),
                )
              }
            }
            // The map row is added only when the activity already has one.
            activity.mapRowView?.let { add(it) }
            add(StoreWebsiteRowView(activity))
          }

          // A new adapter is created on every call and given the module list just built.
          activity.adapter = ItemViewModelRefreshAction(information).apply {
            submitList(activity.modules)
          }
          activity.binding.recyclerView.run {
            this.layoutManager = layoutManager
            adapter = activity.adapter
          }

          DimensionUtils.loadImage(logoPicture.currentUrl, activity.binding.ivStoreLogo)
          activity.binding.tvNameAndBranch.text = storeNameAndBranch
          activity.binding.tvName.text = storeName
          // The branch view is hidden when the branch text is empty.
          if (DimensionUtils.isEmptyText(branch)) {
            activity.binding.tvBranch.visibility = View.GONE
          } else {
            activity.binding.tvBranch.text = branch
            activity.binding.tvBranch.visibility = View.VISIBLE
          }
          activity.binding.tvDistance.text = formatDistance(distance)
          activity.binding.tvBranch.text = branch
        }
      }

      1 -> {
        val success = data as Boolean?
        if (success != null) {
          // Nothing is done for an activity that is finishing or already destroyed.
          if (!activity.isFinishing && !activity.isDestroyed) {
            // The toast appears only when the outcome is false; in both cases the screen then
            // leaves.
            if (!success) {
              Toast.makeText(activity, activity.getString(2132018032), Toast.LENGTH_SHORT).show()
            }
            // When this activity is the task root, an AlertBuilder with flag false is shown
            // instead of finishing.
            if (activity.isTaskRoot) {
              val builder = AlertBuilder(activity)
              builder.flag = false
              builder.show()
            } else {
              activity.finish()
            }
          }
        }
      }

      2 -> {
        // True hides the distance text and false shows it; a null value makes this cast throw.
        val hidden = data as Boolean
        ViewExtensions.setVisible(activity.binding.tvDistance, !hidden)
      }

      3 -> {
        data as View
        // Loading is hidden and refreshing cleared before the back press is dispatched.
        activity.loadingController?.hide()
        activity.isRefreshing = false
        activity.onBackPressedDispatcher.onBackPressed()
      }

      else -> {
        data as View
        // The click is forwarded by performing a click on the action button.
        activity.binding.actionButton.performClick()
      }
    }
  }
}

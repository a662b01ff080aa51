package app.filter.ui

import androidx.lifecycle.MutableLiveData
import browse.BrowseViewModel
import flags.Flags
import settings.AppSettings2

/** The feature flags the filter sheet reads through the browse view model. */
val BrowseViewModel.featureFlagProvider: Flags
    get() = Flags(AppSettings2.context)

/** The item count of the pending filter, which the browse view model's count loader posts. */
val BrowseViewModel.itemsCountState: Lazy<MutableLiveData<String>>
    get() = lazyOf(itemCount)

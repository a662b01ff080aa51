package app.store.preview

import app.login.terms.BaseFragment

/** The store preview's sheet: a Material bottom sheet joined to the DI graph, so its view model comes from the app's factory. */
abstract class BaseStorePreviewBottomSheet : BaseFragment()

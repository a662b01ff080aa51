/*
 * Runs the signed-in app under Robolectric against seeded data and drives the Browse tab, the
 * location picker, the map sheet, the filter sheet, the store preview and the store page through
 * their views. Most tests start the main screen through openBrowse or startMain and call settle
 * after each action before reading the views. Screens the app opens are caught from the shadow
 * application's started intents and built from them. Tests that pause, stop or restart the main
 * screen keep a controller built from the splash screen's start.
 */
package browse

import android.Manifest
import android.app.Application
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.browse.BrowseListFragment
import app.cityinfo.CityInfoFragment
import app.discover3.DiscoverFragment
import app.discover3.UiActionHandler as DiscoverActions
import com.app.tgtg.model.remote.item.CityGuide
import com.app.tgtg.model.remote.item.LatLngInfo
import app.store.preview.StorePreviewBottomSheet
import app.locationpicker.callbacks.LocationPickerFragment
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.SearchAndFilterView
import app.filter.ui.FilterDialogFragment
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import app.storeitems.StoreHeaderView
import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.WithStandIn
import support.placeNearTheStores
import support.followSplash
import support.goOnline
import support.lastStarted
import support.screen
import support.settle
import support.startMain
import support.tap
import support.texts
import support.views

/** Browse tab, location picker and store preview, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest : WithStandIn(signIn = true) {
    /**
     * Activities started by the app are recorded on the application, so shadowOf(app) reads the
     * next one.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Every test starts with the device placed near the stores, so the Copenhagen bags count as
     * nearby.
     */
    @Before
    fun placeDevice() = placeNearTheStores()

    @Test
    fun browseListsTheBagsNearbyAndOpensOne() {
        val main = openBrowse()
        val list = main.findViewById<RecyclerView>(R.id.browse_list_items)
        // The six seeded bags in Copenhagen are near, the one in Aarhus is not; the nearest shows first.
        assertEquals(6, list.adapter!!.itemCount)
        assertTrue("Bakery bag" in texts(main.window.decorView))
        // Position 0 is the nearest bag; its click is checked only by the activity it starts.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(ItemViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aBagFavouredElsewhereShowsAsFavouriteWhenTheListIsBack() {
        // The controller pauses and resumes the main screen; it is built from the splash's start.
        val controller = screen<MainActivity>(followSplash()).setup()
        val main = controller.get()
        // Setting the selected item switches to Browse as a tap on the bottom navigation would.
        main.binding!!.bottomNavigation.selectedItemId = R.id.mainscreen_nav_browse
        settle()
        // Page 0 of the Browse pager is a list fragment with the same simple name in another
        // package, hence the full name.
        val list = (main.navigator.currentFragment() as BrowseListFragment).viewPagerAdapter.getFragment(0) as app.browse.list.BrowseListFragment
        // The bag object is kept so the test can later check that this very instance changed.
        val bag = list.listAdapter.items!!.map { it.item as BasicItem }.first { it.information.name == "Bakery bag" }
        assertFalse(bag.favorite)
        // The bag is marked on the server (as from another device), and Discover loads its favourites anew.
        val discover = main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().first().discoverViewModel
        // runBlocking waits for the save to finish before Discover reloads.
        runBlocking { discover.itemRepository.saveFavorite(bag, null) }
        discover.loadDiscover(true, null)
        settle()
        // Reloading Discover alone leaves the list's bag object unmarked.
        assertFalse(bag.favorite)
        // Pausing and resuming the main screen is what brings the favourite into the list's
        // existing object.
        controller.pause().resume()
        settle()
        // The list, not loaded again, shows the bag as a favourite.
        assertTrue(bag === list.listAdapter.items!!.map { it.item }.first { it === bag } && bag.favorite)
    }

    @Test
    fun pickedPlaceChangesWhatBrowseAndDiscoverList() {
        // The controller stops and restarts the main screen; it is built from the splash's start.
        val controller = screen<MainActivity>(followSplash()).setup()
        controller.get().binding!!.bottomNavigation.selectedItemId = R.id.mainscreen_nav_browse
        settle()
        assertTrue("Bakery bag" in texts(controller.get().window.decorView))
        // The location button's click is run and the activity it starts is captured, so the picker
        // is built from the app's own intent.
        val started = lastStarted { controller.get().findViewById<SearchAndFilterView>(R.id.browse_search_and_filter).locationButton.performClick() }
        // The main screen is paused and stopped while the picker covers it, as the system would
        // do.
        controller.pause().stop()
        val picker = screen<LocationPickerActivity>(started).setup().get()
        val view = picker.supportFragmentManager.fragments.first { it is LocationPickerFragment }.requireView()
        // Typing a place name runs the search; settle lets its suggestions arrive before the list
        // is read.
        view.findViewById<TextView>(R.id.location_search_input).text = "aarhus"
        settle()
        val results = view.findViewById<ListView>(R.id.location_suggestions)
        assertEquals("Station Road 2, 8000 Aarhus, Denmark", results.adapter.getItem(0))
        // performItemClick with a null view picks the first suggestion by its position.
        results.performItemClick(null, 0, 0)
        view.findViewById<View>(R.id.location_confirm_button).performClick()
        // The picker must close on confirm; the main screen reads the new place only after its
        // restart below.
        assertTrue(picker.isFinishing)
        controller.restart().resume()
        settle()
        val shown = texts(controller.get().window.decorView)
        // After the move only the Deli bag of these shows, and the Copenhagen bags are gone.
        assertTrue(shown.toString(), "Deli bag" in shown && shown.none { it == "Bakery bag" || it == "Vegetable bag" })
        // Discover, loaded for Copenhagen before, has loaded again for the new place.
        controller.get().binding!!.bottomNavigation.selectedItemId = R.id.mainscreen_nav_discover
        settle()
        val discover = texts(controller.get().window.decorView)
        // Discover must follow the new place too, not keep its Copenhagen results.
        assertTrue(discover.toString(), "Deli bag" in discover && "Bakery bag" !in discover)
    }

    @Test
    fun placeClearedFromTheFieldIsNotKeptByApply() {
        // The controller stops and restarts the main screen; it is built from the splash's start.
        val controller = screen<MainActivity>(followSplash()).setup()
        controller.get().binding!!.bottomNavigation.selectedItemId = R.id.mainscreen_nav_browse
        settle()
        val started = lastStarted { controller.get().findViewById<SearchAndFilterView>(R.id.browse_search_and_filter).locationButton.performClick() }
        controller.pause().stop()
        val picker = screen<LocationPickerActivity>(started).setup().get()
        val input = picker.findViewById<TextView>(R.id.location_search_input)
        input.text = "aarhus"
        settle()
        picker.findViewById<ListView>(R.id.location_suggestions).performItemClick(null, 0, 0)
        // The cross at the field's end clears the place picked; Apply then keeps the location as it was.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, input.right.toFloat() - 1, input.height / 2f, 0))
        assertEquals("", input.text.toString())
        // Applying after the clear must leave the earlier Copenhagen location in place.
        picker.findViewById<View>(R.id.location_confirm_button).performClick()
        controller.restart().resume()
        settle()
        val shown = texts(controller.get().window.decorView)
        assertTrue(shown.toString(), "Bakery bag" in shown && "Deli bag" !in shown)
    }

    @Test
    fun searchWithoutMatchShowsTheEmptyState() {
        val picker = openPicker()
        val view = picker.supportFragmentManager.fragments.first { it is LocationPickerFragment }.requireView()
        // A street that matches no place gives an empty result.
        view.findViewById<TextView>(R.id.location_search_input).text = "Nowhere Lane"
        settle()
        val hint = view.findViewById<TextView>(R.id.location_search_count)
        // The count line stays visible and carries the no-results message instead.
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals(app.getString(R.string.location_search_no_results), hint.text.toString())
    }

    @Test
    fun pickerCentresItsMarkerAboveTheSheet() {
        val picker = openPicker()
        settle()
        // The collapsed sheet's height (260dp) lifts the map's centre: the circle's area and the marker.
        val sheet = (260 * app.resources.displayMetrics.density).toInt()
        assertEquals(sheet, picker.findViewById<View>(R.id.location_radius_overlay).paddingBottom)
        assertEquals(sheet, (picker.findViewById<View>(R.id.location_marker).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
    }

    @Test
    fun focusedSearchOpensTheSheetWithItsNote() {
        val picker = openPicker()
        val input = picker.findViewById<TextView>(R.id.location_search_input)
        val footer = picker.findViewById<View>(R.id.location_search_footer)
        // Focus on the search field alone, without typing, must expand the sheet and show its
        // footer.
        input.requestFocus()
        settle()
        val sheet = com.google.android.material.bottomsheet.BottomSheetBehavior.from(picker.findViewById<View>(R.id.location_picker_content))
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        assertEquals(View.VISIBLE, footer.visibility)
        // The cancel button is made focusable in touch mode so it can take focus from the field,
        // which must hide the footer.
        picker.findViewById<View>(R.id.location_cancel_button).apply { isFocusableInTouchMode = true }.requestFocus()
        assertEquals(View.GONE, footer.visibility)
    }

    @Test
    fun currentLocationWithoutPermissionAsksForIt() {
        // Fine location is denied before the picker opens, so the GPS button has to ask for it.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val picker = openPicker()
        picker.findViewById<View>(R.id.location_gps_button).performClick()
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(picker).lastRequestedPermission.requestedPermissions)
        // Asking for the permission does not close the picker.
        assertTrue(!picker.isFinishing)
    }

    @Test
    fun locationErrorsLeadToThePickerOrTheLocationSettings() {
        // The error view gets the Browse screen as its context, and child 1 is clicked as its
        // action.
        val errorView = GenericErrorView(openBrowse())
        errorView.showError(GenericErrors.NoLocationSelected)
        errorView.getChildAt(1).performClick()
        assertEquals(LocationPickerActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // The same view, shown with the other error, must send its action to the system location
        // settings instead.
        errorView.showError(GenericErrors.LocationServiceNotAvailable)
        errorView.getChildAt(1).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun tappedClusterFillsTheMapSheet() {
        val main = openBrowse()
        val tab = main.navigator.currentFragment() as BrowseListFragment
        // Page 1 of the Browse pager is the map.
        tab.binding!!.viewPager.currentItem = 1
        settle()
        val map = tab.viewPagerAdapter.getFragment(1) as CityInfoFragment
        // Before a tap, the sheet counts the bags nearby: the six seeded in Copenhagen.
        assertTrue(app.getString(R.string.map_sheet_count, 6) in texts(map.requireView()))
        // The cluster holding store 2001 is taken from the view model's markers and selected as a
        // tap would.
        val cluster = map.viewModel.getClusterMarkers().first { it.cluster.storeIds.contains("2001") }
        map.onClusterSelected(cluster)
        settle()
        // The store, then each bag's card: its name, pickup window and price.
        assertTrue(texts(map.requireView()).containsAll(listOf("Corner Bakery", "Bakery bag", "DKK39.00")))
    }

    @Test
    fun aBagInStockIsNotDimmedOnTheMapSheet() {
        val tab = openBrowse().navigator.currentFragment() as BrowseListFragment
        tab.binding!!.viewPager.currentItem = 1
        settle()
        val map = tab.viewPagerAdapter.getFragment(1) as CityInfoFragment
        map.onClusterSelected(map.viewModel.getClusterMarkers().first { it.cluster.storeIds.contains("2001") })
        settle()
        // The Bakery bag has three left: its card sets no alpha below full.
        val roots = views(map.requireView()).filterIsInstance<ViewRootForTest>().map { listOf(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Each step of the sequence is the next level's children, ending at the first empty level;
        // flattened, it covers every node.
        val title = roots.flatMap { generateSequence(it) { level -> level.flatMap { n -> n.children }.takeIf { l -> l.isNotEmpty() } }.flatten() }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Bakery bag" } == true }
        // The card is the nearest ancestor of the title node that has a click action.
        val card = generateSequence(title) { it.parent }.first { SemanticsActions.OnClick in it.config }
        // The alpha values come from the card's inspectable modifiers; a card with no alpha
        // modifier passes too, since all is true on an empty list.
        val alphas = card.layoutInfo.getModifierInfo().flatMap { (it.modifier as? InspectableValue)?.inspectableElements.orEmpty().toList() }.filter { it.name == "alpha" }
        assertTrue(alphas.map { it.value }.toString(), alphas.all { it.value == 1f })
    }

    @Test
    fun cityGuideOfDiscoverOpensTheMapOnThatCity() {
        val main = startMain()
        settle()
        val discover = main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().first()
        // The guide's corners bound Aarhus; the northwest corner has the higher latitude and the
        // lower longitude.
        val aarhus = CityGuide("Aarhus", northWestLocation = LatLngInfo(56.17, 10.17), southEastLocation = LatLngInfo(56.13, 10.24))
        // The Discover handler is called directly with the guide, with kind 12, in place of a tap
        // on the guide.
        DiscoverActions(discover, 12).invoke(aarhus)
        settle()
        val tab = main.navigator.currentFragment() as BrowseListFragment
        // The map page, index 1, must then be the pager's current page.
        assertEquals(1, tab.binding!!.viewPager.currentItem)
        val map = tab.viewPagerAdapter.getFragment(1) as CityInfoFragment
        val stores = map.viewModel.getClusterMarkers().flatMap { it.cluster.storeIds }
        assertTrue(stores.toString(), "2006" in stores && "2001" !in stores)
    }

    @Test
    fun storePreviewListsTheStoresBags() {
        // Sushi Corner's distance from the phone's position (943 m).
        val distance = "0.59 mi"
        // A tap on the store's card among Discover's stores nearby opens its preview.
        goOnline()
        val main = startMain()
        settle()
        tap(main.window.decorView, "Sushi Corner - Vesterbro")
        // The preview is found by its fragment tag in the main screen's fragment manager.
        val preview = main.supportFragmentManager.findFragmentByTag("StorePreviewFragment") as StorePreviewBottomSheet
        val shown = texts(preview.requireView())
        // The store's distance is the server's, from the phone's position that the request carries.
        assertTrue(shown.toString(), shown.containsAll(listOf("Sushi Corner", "Sushi bag", distance)) && "Bakery bag" !in shown)
        // The sheet's store row opens the store's page, with its name, address, distance and bag.
        preview.binding!!.storePreviewAbout.performClick()
        // The store page is built from the intent the row started and kept as a controller so it
        // can be destroyed at the end.
        val controller = Robolectric.buildActivity(StoreViewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val page = controller.get()
        settle()
        val store = texts(page.window.decorView)
        assertTrue(store.toString(), store.containsAll(listOf("Sushi Corner", "Istedgade 30", distance)))
        // The bag's card is named after the bag and opens it.
        val card = (page.modules.single { it is StoreHeaderView } as StoreHeaderView).binding.secondaryGroup.getChildAt(0)
        assertEquals("Sushi bag", texts(card).first())
        card.performClick()
        val opened = shadowOf(app).nextStartedActivity
        // The item screen and the item id are compared as one pair, so a single failure shows
        // both.
        assertEquals(ItemViewActivity::class.java.name to "3004", opened.component?.className to opened.getParcelableExtra("item_id", ItemId::class.java)?.value)
        // Left, the page is destroyed by the system: what it kept across rotations is cleared.
        controller.pause().stop().destroy()
    }

    @Test
    fun storePreviewOfAStoreWithOnlyAFlashSaleListsIt() {
        // Sushi Corner's one bag is on flash sale, in stock.
        server.data.items["3004"] = JsonObject(server.data.items["3004"]!! + mapOf("type" to JsonPrimitive("FLASH_SALES"), "item_state" to JsonPrimitive("AVAILABLE")))
        goOnline()
        val main = startMain()
        settle()
        tap(main.window.decorView, "Sushi Corner - Vesterbro")
        val preview = main.supportFragmentManager.findFragmentByTag("StorePreviewFragment") as StorePreviewBottomSheet
        // The sheet's list holds the flash-sales row.
        assertEquals(1, preview.binding!!.rvItems.adapter!!.itemCount)
    }

    @Test
    fun theFilterSheetCountsTheBagsAndApplyingItNarrowsTheList() {
        goOnline()
        val main = openBrowse()
        val list = main.findViewById<RecyclerView>(R.id.browse_list_items)
        // Each opening is a new sheet; the ones dismissed before it must not answer for it.
        fun pick(vararg chips: (app.binding.FilterDialogBinding) -> View, count: Int, nearest: String?) {
            main.findViewById<SearchAndFilterView>(R.id.browse_search_and_filter).filterBox.performClick()
            settle()
            // The sheet is looked up again by tag in the Browse tab's child fragment manager, so a
            // sheet dismissed earlier is never the one checked.
            val sheet = (main.navigator.currentFragment() as BrowseListFragment).childFragmentManager.findFragmentByTag("FilterDialogFragment") as FilterDialogFragment
            chips.forEach { it(sheet.binding!!).performClick(); settle() }
            // The result button counts the bags before apply; the text is matched in English.
            assertEquals("Show $count results", sheet.binding!!.btnFilterResult.text.toString())
            sheet.binding!!.btnFilterResult.performClick()
            settle()
            assertEquals(count, list.adapter!!.itemCount)
            // The nearest bag is the first text ending in bag or box, or null when the list is
            // empty.
            assertEquals(nearest, texts(list).firstOrNull { it.endsWith(" bag") || it.endsWith(" box") })
        }
        pick({ it.btnVeganDiet }, count = 1, nearest = "Cake bag")
        pick({ it.btnGroceries }, count = 0, nearest = null)
        pick({ it.btnGroceries }, { it.btnVegetarianDiet }, count = 2, nearest = "Pasta box")
        // A tap on the divider in place of a chip must leave the list at all six bags, Bakery bag
        // first.
        pick({ it.horizontalDivider }, count = 6, nearest = "Bakery bag")
    }

    /** The location picker, opened by the location button of the Browse tab. */
    private fun openPicker(): LocationPickerActivity {
        val main = openBrowse()
        // The picker is built from the intent that the Browse location button started and set up
        // through its lifecycle to resumed.
        return screen<LocationPickerActivity>(lastStarted { main.findViewById<SearchAndFilterView>(R.id.browse_search_and_filter).locationButton.performClick() }).setup().get()
    }

    /** Starts the app signed in and opens its Browse tab. */
    private fun openBrowse(): MainActivity {
        // startMain starts the app signed in; the tab is then switched as a bottom navigation tap
        // would.
        val main = startMain()
        main.binding!!.bottomNavigation.selectedItemId = R.id.mainscreen_nav_browse
        settle()
        return main
    }
}

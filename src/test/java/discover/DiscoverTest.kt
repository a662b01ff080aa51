/*
 * Drives the main screen's Discover tab in Robolectric, signed in by the base class, with the
 * server's seeded stores and items. Every test starts from discover(), which launches MainActivity
 * and settles. search() types into the SearchAndFilterView box and fires the IME search action,
 * and discoverOf() and searchList() reach the search fragment that Discover keeps under the tag
 * FRAGMENT_SEARCH. Leaving a screen is mostly checked by taking the next started intent from the
 * shadow application. Where a target's contents matter, that activity is built from the intent and
 * settled. The class qualifier gives a 1000 by 1600 dp screen, and one test lowers its height to
 * 360 dp.
 */
package discover

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.discover3.DiscoverFragment
import app.discover3.DiscoverSearchAction
import app.discover3.SearchFragment
import app.filter.ui.FilterDialogFragment
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.OrderId
import manufacturer.FragmentManufacturer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.WithStandIn
import support.goOnline
import support.placeNearTheStores
import support.settle
import support.startMain
import support.tap
import support.texts
import support.views

/** The Discover tab, its search and filters, a bucket's "see all" list and the delivery row, signed in, near the seeded stores. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1600dp")
class DiscoverTest : WithStandIn(signIn = true) {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun nearTheStores() {
        // The phone is online, and in central Copenhagen with location allowed.
        goOnline()
        placeNearTheStores()
    }

    @Test
    fun focusedSearchFieldStartsSearchingAndOffersToClear() {
        // Focus alone is enough to switch the view into search mode; no text is typed.
        val main = discover()
        val view = main.findViewById<com.app.tgtg.customview.SearchAndFilterView>(com.app.tgtg.R.id.discover_search_and_filter)
        view.searchBox.requestFocus()
        assertTrue(view.isSearchMode)
        assertEquals(View.VISIBLE, view.clearSearchButton.visibility)
        // The cancel button is made focusable in touch mode so that requestFocus can move focus
        // onto it. This takes focus off the search box without clicking cancel.
        view.cancelButton.apply { isFocusableInTouchMode = true }.requestFocus()
        // Leaving the field keeps the search on; only the clear button goes.
        assertTrue(view.isSearchMode)
        assertEquals(View.GONE, view.clearSearchButton.visibility)
    }

    @Test
    fun discoverShowsTheNearbyBagsAndStoresAndATapOpensTheBag() {
        val main = discover()
        // texts gathers the strings under the whole decor view, so one check covers both the bag
        // row and the store row.
        val texts = texts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Bags near you", "Bakery bag", "Corner Bakery", "Stores near you", "Corner Bakery - Harbour")))
        // The Aarhus store is outside the radius.
        assertFalse(texts.toString(), "Deli bag" in texts)
        tap(main.window.decorView, "Bakery bag")
        // nextStartedActivity takes the next recorded intent, so the tap's target is checked
        // without building the item page.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ItemViewActivity::class.java.name, opened.component?.className)
        assertEquals("3001", opened.getParcelableExtra<ItemId>("item_id")?.value)
        // A tap on a store opens its preview sheet.
        tap(main.window.decorView, "Corner Bakery - Harbour")
        assertTrue(main.supportFragmentManager.findFragmentByTag("StorePreviewFragment")!!.isAdded)
    }

    @Test
    fun seeAllListsTheBucket() {
        val main = discover()
        val bucketTitle = views(main.window.decorView).first { it is TextView && it.text == "Bags near you" }
        // Climbs from the title's parent through its ancestors to the first BucketAdapter view,
        // which is the row holding both the title and its see-all button. first throws if no such
        // ancestor exists.
        val row = generateSequence(bucketTitle.parent as View) { it.parent as? View }.first { it is app.discover.BucketAdapter } as ViewGroup
        // The lookup by id is scoped to this row because other bucket rows, such as the delivery
        // row below, use the same button id.
        views(row).first { it.id == com.app.tgtg.R.id.btn_browse_bucket }.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(BrowseBucketActivity::class.java.name, opened.component?.className)
        // The started intent is handed to a freshly built BrowseBucketActivity, and settle lets
        // its list load before the texts are read.
        val bucket = Robolectric.buildActivity(BrowseBucketActivity::class.java, opened).setup().get()
        settle()
        val texts = texts(bucket.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Bakery bag", "Sushi bag", "Pasta box")))
        tap(bucket.window.decorView, "Pasta box")
        val item = shadowOf(app).nextStartedActivity
        assertEquals(ItemViewActivity::class.java.name, item.component?.className)
        assertEquals("3003", item.getParcelableExtra<ItemId>("item_id")?.value)
    }

    @Test
    fun deliveryRowShowsTheParcelsWhosePageUnfoldsAnAnswerAndSeeAllOpensTheDeliveryTab() {
        val main = discover()
        // Same row lookup as in seeAllListsTheBucket, here for the delivery bucket.
        val bucketTitle = views(main.window.decorView).first { it is TextView && it.text == "Delivered to you" }
        val row = generateSequence(bucketTitle.parent as View) { it.parent as? View }.first { it is app.discover.BucketAdapter } as ViewGroup
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Coffee parcel", "Juice box")))
        tap(row, "Coffee parcel")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ManufacturerItemDetailsActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(ManufacturerItemDetailsActivity::class.java, opened).setup().get()
        settle()
        val answer = "Parcels arrive within the estimated delivery time shown above."
        // The answer is absent before the question is tapped, so finding it afterwards shows that
        // the tap unfolded it.
        assertFalse(answer in texts(page.window.decorView))
        tap(page.window.decorView, "When will my parcel arrive?")
        assertTrue(texts(page.window.decorView).toString(), answer in texts(page.window.decorView))
        // The row still belongs to the main screen. Its see-all starts no activity here; instead
        // main shows a visible FragmentManufacturer.
        views(row).first { it.id == com.app.tgtg.R.id.btn_browse_bucket }.performClick()
        settle()
        assertTrue(main.supportFragmentManager.fragments.any { it is FragmentManufacturer && it.isVisible })
    }

    @Test
    fun searchFindsABagByNameAndAnUnknownWordFindsNothing() {
        val main = discover()
        search(main, "sushi")
        // Only the search fragment's view is read, so bags still shown on the Discover page behind
        // it do not count.
        val found = texts(searchList(main))
        assertTrue(found.toString(), "Sushi bag" in found)
        assertFalse(found.toString(), "Bakery bag" in found)
        // A tap on a found bag opens its page.
        tap(searchList(main), "Sushi bag")
        assertEquals("3004", shadowOf(app).nextStartedActivity.getParcelableExtra<ItemId>("item_id")?.value)
        search(main, "zzzz")
        // Any text ending in " bag" would be a result row, so none may remain after a query that
        // matches nothing. The fragment then shows its empty layout.
        assertFalse(texts(searchList(main)).toString(), texts(searchList(main)).any { it.endsWith(" bag") })
        val searchFragment = discoverOf(main).childFragmentManager.findFragmentByTag("FRAGMENT_SEARCH") as SearchFragment
        assertEquals(View.VISIBLE, searchFragment.binding!!.emptyLayout.visibility)
    }

    @Test
    @Config(qualifiers = "h360dp")
    fun scrolledSearchResultsAreCountedAsImpressions() {
        val main = discover()
        search(main, "bag")
        val results = discoverOf(main).childFragmentManager.findFragmentByTag("FRAGMENT_SEARCH") as SearchFragment
        // A 40 px scroll brings Lunch bag into view. The impressions must then hold exactly one
        // pair: item 3006 at position 4.
        results.binding!!.recyclerView.scrollBy(0, 40)
        // The row in view after the scroll is counted, at its place in the list.
        assertTrue("Lunch bag" in texts(searchList(main)))
        assertEquals(listOf("3006" to 4), results.impressionHelper.impressions.map { it.itemId to it.position })
    }

    @Test
    fun searchCancelBrowseAndSearchAgainEachShowTheirOwnRows() {
        val main = discover()
        search(main, "sushi")
        assertTrue("Sushi bag" in texts(searchList(main)))
        // Cancel ends search mode before the tab changes. The browse tab must then show its own 6
        // rows, not the search results.
        main.findViewById<com.app.tgtg.customview.SearchAndFilterView>(com.app.tgtg.R.id.discover_search_and_filter).cancelButton.performClick()
        main.binding!!.bottomNavigation.selectedItemId = com.app.tgtg.R.id.mainscreen_nav_browse
        settle()
        assertEquals(6, main.findViewById<androidx.recyclerview.widget.RecyclerView>(com.app.tgtg.R.id.browse_list_items).adapter!!.itemCount)
        main.binding!!.bottomNavigation.selectedItemId = com.app.tgtg.R.id.mainscreen_nav_discover
        settle()
        // A new search after coming back replaces the old results: pasta shows Pasta box and no
        // longer Sushi bag.
        search(main, "pasta")
        val found = texts(searchList(main))
        assertTrue(found.toString(), "Pasta box" in found && "Sushi bag" !in found)
    }

    @Test
    fun theFilterCountFollowsTheFilterAndApplyingItFiltersTheSearch() {
        val main = discover()
        search(main, "bag")
        val results = discoverOf(main).childFragmentManager.findFragmentByTag("FRAGMENT_SEARCH") as SearchFragment
        // The search list's own action opens the sheet; each opening is a new sheet.
        fun open(): app.binding.FilterDialogBinding {
            // The action is built from the results fragment with the argument 3 and invoked
            // directly. The sheet is then looked up by its tag in the activity's fragment manager.
            DiscoverSearchAction(results, 3).invoke()
            settle()
            return (main.supportFragmentManager.findFragmentByTag("FiltersBottomSheetFragment") as FilterDialogFragment).binding!!
        }
        // This local tap shadows the imported one. It clicks a chip and, unless count is null,
        // checks the result button's label read through the chip's root view.
        fun tap(chip: View, count: Int?) {
            chip.performClick()
            settle()
            if (count != null) assertEquals("Show $count results", chip.rootView.findViewById<TextView>(com.app.tgtg.R.id.btnFilterResult).text.toString())
        }
        var binding = open()
        // Counts expected on the label: 2 after meal, none checked after the second meal tap, 2
        // after baked goods, and 1 after vegan. Applying then leaves Cake bag and drops Sushi bag.
        tap(binding.btnMeal, 2)
        tap(binding.btnMeal, null)
        tap(binding.btnBakedGoods, 2)
        tap(binding.btnVeganDiet, 1)
        binding.btnFilterResult.performClick()
        settle()
        var found = texts(searchList(main))
        assertTrue(found.toString(), "Cake bag" in found)
        assertFalse(found.toString(), "Sushi bag" in found)
        // A second opening counts and applies as the first did.
        binding = open()
        // In the new sheet one vegan tap is expected to show 2. Applying it again keeps Cake bag
        // and still leaves out Sushi bag.
        tap(binding.btnVeganDiet, 2)
        binding.btnFilterResult.performClick()
        settle()
        found = texts(searchList(main))
        assertTrue(found.toString(), "Cake bag" in found && "Sushi bag" !in found)
    }

    @Test
    fun theMainScreenShowsTheBannerOfTheOrdersToCollectAndATapOpensTheFirst() {
        val main = discover()
        // The banner sits on the activity's own binding, outside the Discover fragment.
        val banner = main.binding!!.alertBanner
        assertEquals(View.VISIBLE, banner.visibility)
        // The seeded user has three active orders (5001 first), at two stores.
        assertEquals("You have collections today at several stores", banner.binding.title.text.toString())
        assertEquals("Ready for collection", banner.binding.standardSubtitle.text.toString())
        banner.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SurpriseBagOrderActivity::class.java.name, opened.component?.className)
        // Orders travel under the ORDERID extra, not the item_id key used for items.
        assertEquals("5001", opened.getParcelableExtra<OrderId>("ORDERID")?.value)
    }

    /** Starts the app signed in: the main screen opens on its Discover tab. */
    private fun discover(): MainActivity {
        // settle lets the tab finish loading before callers read its views.
        val main = startMain()
        settle()
        return main
    }

    /** Types [text] in Discover's search field and presses the keyboard's search key. */
    private fun search(main: MainActivity, text: String) {
        val field = main.findViewById<com.app.tgtg.customview.SearchAndFilterView>(com.app.tgtg.R.id.discover_search_and_filter).searchBox
        // Focusing first puts the view into search mode, as the focus test shows. The text and the
        // IME search action follow, and settle lets the results load.
        field.requestFocus()
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
    }

    /**
     * first throws when no DiscoverFragment is attached to main.
     */
    private fun discoverOf(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().first()

    /**
     * The !! and requireView make a test fail at once if the search fragment is not there or has
     * no view.
     */
    private fun searchList(main: MainActivity): View =
        discoverOf(main).childFragmentManager.findFragmentByTag("FRAGMENT_SEARCH")!!.requireView()
}

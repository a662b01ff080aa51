/*
 * Checks item screens end to end. Each test opens a screen through one of the app's links via
 * followLink and screen, or through the main screen's tabs. It then settles and reads texts,
 * adapters or server.data's item area to confirm what the app shows and what it changed.
 * Favourites are read on the server through itemArea.favoritesOf for the first seeded user.
 * Several tests edit the item area before the screen is built, because the app reads it when it
 * loads. pullDown sends a real touch drag so that swipe-to-refresh runs as a finger would start
 * it.
 */
package item

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.appwidget.AppWidgetManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.favorites.item.FavoritesFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.favWidget.FavouritesLargeWidget
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import manufacturer.FragmentManufacturer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.itemArea
import support.WithStandIn
import support.answerConsent
import support.followLink
import support.goOnline
import support.screen
import support.settle
import support.startMain
import support.tap
import support.texts
import support.views

/** Item details, favourites, flash sales, delivery items and the favourites widget, signed in, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ItemScreensTest : WithStandIn(signIn = true) {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use reads the current first user instead of fixing one when the test class
     * is built.
     */
    private val user get() = server.data.users().first()

    @Test
    fun itemShowsAndItsHeartAddsItToFavorites() {
        val screen = item("3001")
        val texts = texts(screen)
        assertTrue(texts.toString(), "Bakery bag" in texts && texts.any { it.startsWith("Corner Bakery") })
        screen.binding.favoriteIcon.performClick()
        settle()
        // The click is checked first on the server, then through the favourites tab of a newly
        // started main screen.
        assertTrue("3001" in server.data.itemArea.favoritesOf(user))

        val shown = shown(favoritesTab().second)
        assertTrue(shown.toString(), "Bakery bag" in shown)
    }

    @Test
    fun soldOutBagShowsTheRecommendationsAndSharesItsLink() {
        val screen = item("3002")
        assertEquals(View.VISIBLE, screen.binding.soldOutView.visibility)
        assertEquals(app.getString(R.string.recommendations_list_title), screen.binding.hintText.text.toString())
        // Reading the adapter's items does not depend on which rows are laid out. Bakery bag must
        // be offered, while Lunch bag and Vegetable bag must not.
        val adapter = screen.binding.nearByStoresView.binding.itemList.adapter as com.app.tgtg.activities.itemview.modules.NearByStoresAdapter
        val names = adapter.items.map { it.information.name }
        assertTrue(names.toString(), "Bakery bag" in names && "Lunch bag" !in names && "Vegetable bag" !in names)

        screen.binding.shareButton.performClick()
        // Sharing goes through a chooser, so the link is read from the Intent carried in its
        // EXTRA_INTENT.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://share.shop.example/item/3002/", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun favoritesTabRefreshesOpensFlashSalesAndEmptiesAsBagsAreUnfavourited() {
        val (main, favorites) = favoritesTab()
        // At first only the flash sale is a favourite. Adding 3001 on the server shows nothing
        // until the list is pulled to refresh.
        assertEquals(listOf("Pastry flash sale"), shown(favorites))
        server.data.itemArea.setFavorite(user, "3001", true)
        pullDown(main, favorites.binding!!.swipeRefresh)
        settle()
        // isRefreshing back at false shows the refresh finished.
        assertFalse(favorites.binding!!.swipeRefresh.isRefreshing)
        assertEquals(setOf("Pastry flash sale", "Bakery bag"), shown(favorites).toSet())

        favorites.binding!!.flashSalesButton.performClick()
        // The flash sales button starts an activity for a result, and its request code must be
        // 701.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(701, started.requestCode)
        val flashSales = Robolectric.buildActivity(SeltaRiaFavoritesListActivity::class.java, started.intent).setup().get()
        settle()
        assertTrue(texts(flashSales).toString(), "Pastry flash sale" in texts(flashSales))

        // Each pass binds adapter row 0 into a fresh view holder and clicks its heart, so it
        // removes whatever is first at that moment. With two favourites, the two passes leave the
        // server's list empty and the empty state shows.
        repeat(2) {
            val list = favorites.binding!!.favoritesRv
            // The unchecked cast lets createViewHolder and bindViewHolder be called with a plain
            // ViewHolder.
            @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val row = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
            views(row.itemView).filterIsInstance<FavoriteIconView>().single().performClick()
            settle()
        }
        assertTrue(server.data.itemArea.favoritesOf(user).isEmpty())
        assertEquals(View.VISIBLE, favorites.binding!!.emptyState.emptyFavoriteContent.visibility)
    }

    @Test
    fun flashSalesLinkListsTheFlashSales() {
        val list = flashSalesList()
        assertTrue(texts(list).toString(), "Pastry flash sale" in texts(list))
    }

    @Test
    fun unknownItemShowsTheError() {
        // The test expects no item with id 9999, so the page shows a dialog. Its message is read
        // through android.R.id.message.
        item("9999")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.favorite_store_not_found_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun flashSaleItemShows() {
        // The flash sale's row in the list opens its page (the phone is online).
        goOnline()
        val row = views(flashSalesList().binding.recyclerView).first { (it as? TextView)?.text == "Pastry flash sale" }
        // The text view may not be clickable itself, so the first ancestor with a click listener
        // is taken as the row.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SeltaRiaItemActivity::class.java.name, next.component?.className)
        val page = Robolectric.buildActivity(SeltaRiaItemActivity::class.java, next).setup().get()
        settle()
        val texts = texts(page)
        assertTrue(texts.toString(), "Pastry flash sale" in texts && "DKK25.00" in texts && "Corner Bakery - Harbour" in texts && "5 left" in texts)
        // Below the card: the mean rating, then the first three reasons given (one of them unknown, so two rows) and the counts.
        assertTrue(texts.toString(), "4.6 / 5.0" in texts && "Great value" in texts && "Friendly staff" in texts &&
            "Quick collection" !in texts && "Based on 120 ratings in the last 6 months" in texts)

        // The heart (top right of the card) takes the favourite bag off the favourites; a second tap puts it back.
        val heart = views(page.window.decorView).filterIsInstance<ViewRootForTest>().single().semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = false).filter { SemanticsActions.OnClick in it.config }.maxBy { it.boundsInRoot.left }
        // The page's Compose tree is read through its unmerged semantics. Of the nodes with a
        // click action, the one furthest right is taken as the heart. Its action is invoked
        // directly, skipping touch handling, and settle lets the favourite change reach the
        // server.
        heart.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertTrue("3101" !in server.data.itemArea.favoritesOf(user))
        // The second tap puts 3101 back, so the toggle is checked in both directions.
        heart.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertTrue("3101" in server.data.itemArea.favoritesOf(user))
    }

    @Test
    fun deliveryRowOpensItsDetailsAndTheStoryCardTheAboutPages() {
        // The app's delivery link opens the main screen on the delivery feed.
        val main = screen<MainActivity>(followLink("https://share.app.example/manufacturer")).setup().get()
        settle()
        // single fails unless the link leaves exactly one FragmentManufacturer.
        val feed = main.supportFragmentManager.fragments.filterIsInstance<FragmentManufacturer>().single().binding!!.recyclerView
        // Position 1 is expected to hold the Coffee parcel row, and position 0 the header with the
        // about link. findViewHolderForAdapterPosition returns null for rows that are not laid
        // out, hence the !!.
        val row = feed.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(texts(row).toString(), "Coffee parcel" in texts(row))
        row.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ManufacturerItemDetailsActivity::class.java.name, next.component?.className)
        val details = Robolectric.buildActivity(ManufacturerItemDetailsActivity::class.java, next).setup().get()
        settle()
        val texts = texts(details)
        assertTrue(texts.toString(), "Coffee parcel" in texts && "When will my parcel arrive?" in texts)

        feed.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delivery_about_layout).performClick()
        assertEquals(ManufacturerAboutActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // The last position is the in-stock carousel. It is scrolled into view first because only
        // laid-out rows have holders, and Juice box must not be in it.
        val carousel = feed.adapter!!.itemCount - 1
        feed.scrollToPosition(carousel)
        settle()
        val inStock = texts(feed.findViewHolderForAdapterPosition(carousel)!!.itemView)
        assertTrue(inStock.toString(), "Coffee parcel" in inStock && "Juice box" !in inStock)
    }

    @Test
    fun untitledCategoryCardShowsNoEarlierCardsTitle() {
        // The delivery feed ends with twenty titled category cards and one without a title.
        (1..20).forEach { server.data.itemArea.categoryCards += JsonObject(mapOf("title" to JsonPrimitive("Category $it"))) }
        server.data.itemArea.categoryCards += JsonObject(mapOf("id" to JsonPrimitive("untitled")))
        val main = screen<MainActivity>(followLink("https://share.app.example/manufacturer")).setup().get()
        settle()
        val feed = main.supportFragmentManager.fragments.filterIsInstance<FragmentManufacturer>().single().binding!!.recyclerView
        feed.scrollToPosition(feed.adapter!!.itemCount - 1)
        settle()
        val cards = feed.findViewHolderForAdapterPosition(feed.adapter!!.itemCount - 1)!!.itemView.findViewById<RecyclerView>(R.id.orders_crs_items_r_v)
        // Swiping along the carousel reuses the cards' views that left the screen.
        repeat(40) { cards.scrollBy(cards.width / 4, 0); settle() }
        val untitled = cards.findViewHolderForAdapterPosition(20)!!.itemView
        assertEquals("", untitled.findViewById<TextView>(R.id.items_cat_title).text.toString())
    }

    @Test
    fun parcelWithoutDeliveryEstimateShowsNoEstimate() {
        // The coffee parcel's maker gives no delivery estimate.
        val parcel = server.data.itemArea.manufacturerItems.getValue("3201")
        val information = parcel.getValue("information").jsonObject
        server.data.itemArea.manufacturerItems["3201"] = JsonObject(parcel + ("information" to JsonObject(information +
            ("manufacturer_information" to JsonObject(information.getValue("manufacturer_information").jsonObject - "estimated_delivery")))))
        // The app's link to the parcel opens its details page.
        val details = screen<ManufacturerItemDetailsActivity>(followLink("https://share.app.example/item/3201/delivery")).setup().get()
        settle()
        val texts = texts(details)
        // No text may contain "null", so a missing estimate printed as text fails the test.
        assertTrue(texts.toString(), "Coffee parcel" in texts && texts.none { "null" in it })
    }

    @Test
    fun widgetShowsTheFavouriteBagsAndATapOpensTheBagsPage() {
        // 3004 is the Sushi bag that is tapped below, made a favourite before the widget exists.
        server.data.itemArea.setFavorite(user, "3004", true)
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget runs FavouritesLargeWidget for a new id with the loading layout, and settle
        // lets it fill its views before getViewFor reads them.
        val widgetId = manager.createWidget(FavouritesLargeWidget::class.java, R.layout.fav_widget_loading)
        settle()
        val view = manager.getViewFor(widgetId)
        val texts = texts(view)
        assertTrue(texts.toString(), "Corner Bakery - Harbour" in texts && "Pastry flash sale" in texts)

        // The bag's tap opens its link, which the app follows from its link screen through the splash.
        tap(view, "Sushi bag")
        var screen: Activity? = null
        // Builds each started intent into its activity in turn until none is left. An intent with
        // no component, such as the widget's link, is resolved through the package manager and
        // given that class name. Consent is answered on every screen so the chain can go on, and
        // the last screen built must be the item page.
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            val name = next.component?.className ?: app.packageManager.resolveActivity(next, 0)!!.activityInfo.name
            @Suppress("UNCHECKED_CAST") val type = Class.forName(name) as Class<Activity>
            screen = Robolectric.buildActivity(type, next.setClassName(app, name)).setup().get()
            answerConsent(screen as FragmentActivity)
            settle()
        }
        assertTrue(screen is ItemViewActivity)
        val page = texts(screen!!)
        assertTrue(page.toString(), "Sushi bag" in page && page.any { it.startsWith("Sushi Corner") } && "DKK50.00" in page)
    }

    /** A finger's pull down over [view], as a user pulls a list to refresh it. */
    private fun pullDown(activity: Activity, view: View) {
        // Every event shares one down time, as the events of a single gesture do.
        val down = SystemClock.uptimeMillis()
        // Window coordinates are used because the events are sent to the decor view.
        val (left, top) = IntArray(2).also(view::getLocationInWindow)
        fun touch(action: Int, y: Int) = activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, left + view.width / 2f, top + y.toFloat(), 0)
        )
        // Trace: from half height, twenty moves of 60 px take the finger 1200 px down, and it
        // lifts at that same 1200 px offset.
        touch(MotionEvent.ACTION_DOWN, view.height / 2)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, view.height / 2 + it * 60) }
        touch(MotionEvent.ACTION_UP, view.height / 2 + 1200)
    }

    private fun favoritesTab(): Pair<MainActivity, FavoritesFragment> {
        val main = startMain()
        // Selecting the bottom navigation item switches tab, and single fails unless exactly one
        // FavoritesFragment is attached.
        main.binding!!.bottomNavigation.selectedItemId = R.id.mainscreen_nav_favorites
        settle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()
    }

    /** The flash sales list that the app's flash-sales link opens. */
    private fun flashSalesList(): FlashSalesListActivity {
        val list = screen<FlashSalesListActivity>(followLink("https://share.app.example/flashsales/FLASH_SALES")).setup().get()
        settle()
        return list
    }

    /**
     * Names come from the adapter's items rather than the views, with each item cast to BasicItem.
     * A null list reads as empty.
     */
    private fun shown(favorites: FavoritesFragment) = favorites.adapter.listAdapter.items.orEmpty().map { (it.item as BasicItem).information.name }

    /** The item page that the app's link to item [id] opens. */
    private fun item(id: String): ItemViewActivity =
        screen<ItemViewActivity>(followLink("https://share.app.example/item/$id")).setup().get().also { settle() }
}

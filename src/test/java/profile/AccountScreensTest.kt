package profile

import android.app.Application
import android.app.DatePickerDialog
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.paymentoptions.PaymentOptionsActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import profile.Screens.click
import profile.Screens.texts
import profile.Screens.type
import server.profileData
import support.WithStandIn
import support.followLink
import support.fromManageAccount
import support.fromProfile
import support.screen
import support.settle

/**
 * Account details, payment options, vouchers and hidden stores, reached from the app's start through the Profile tab's
 * and Manage account's rows or the app's links, signed in as the first seeded user.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest : WithStandIn(signIn = true) {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val userId get() = signedInUser().userId

    @Test
    fun editingTheNameThenTheBirthdaySavesAndShowsBoth() {
        val screen = screen<AccountDetailsActivity>(fromProfile(app.getString(R.string.profile_menu_account_details))).setup()
        settle()
        screen.get().findViewById<View>(R.id.miName).performClick()
        screen.pause().stop()
        val edit = Robolectric.buildActivity(EditDataActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        edit.binding.firstNameInput.setText("Anna")
        edit.binding.lastNameInput.setText("Holm")
        edit.binding.toolbar.ibAction.performClick()
        settle()
        assertTrue(edit.isFinishing)
        // Back on the details, the saved name shows, and so does the saved home address.
        screen.restart().resume()
        settle()
        assertTrue(texts().toString(), "Anna Holm" in texts())
        assertTrue(texts().toString(), "Harbour Street 12, 2100 Copenhagen" in texts())
        screen.get().findViewById<View>(R.id.miBirthday).performClick()
        settle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1990, 2, 15)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        repeat(2) { settle() }
        val saved = server.data.profileData.profiles[userId]!!
        assertEquals("\"Anna Holm\"" to "\"1990-03-15\"", saved["name"].toString() to saved["birth_date"].toString())
        assertTrue(texts().toString(), "Anna Holm" in texts() && texts().any { "1990" in it && "15" in it })
    }

    @Test
    fun editingThePhoneNumberOffersTheSaveAndSavesIt() {
        val screen = screen<AccountDetailsActivity>(fromProfile(app.getString(R.string.profile_menu_account_details))).setup()
        settle()
        screen.get().findViewById<View>(R.id.miPhoneNumber).performClick()
        val edit = Robolectric.buildActivity(EditDataActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        edit.binding.phoneCodeInput.setText("+45")
        edit.binding.phoneNumberInput.setText("11223344")
        assertEquals(View.VISIBLE, edit.binding.toolbar.ibAction.visibility)
        edit.binding.toolbar.ibAction.performClick()
        settle()
        assertEquals("\"11223344\"", server.data.profileData.profiles[userId]!!["phone_number"].toString())
    }

    @Test
    fun deletingASavedCardRemovesIt() {
        screen<PaymentOptionsActivity>(fromManageAccount(app.getString(R.string.manage_account_payment_options))).setup()
        settle()
        assertTrue(texts().toString(), texts().any { "Visa 4242" in it })
        click(texts().first { "Visa 4242" in it })
        click(app.getString(R.string.payment_options_delete_card_confirm))
        assertEquals(listOf("card-2"), server.data.profileData.cards[userId]!!.map { it["id"].toString().trim('"') })
        assertTrue(texts().toString(), texts().none { "Visa 4242" in it })
    }

    @Test
    fun knownVoucherCodeAddsAVoucherAndUnknownShowsItsError() {
        // A voucher link's code opens the add sheet with the code filled in.
        screen<VoucherActivity>(followLink("https://share.app.example/voucher/WELCOME10")).setup()
        settle()
        click(app.getString(R.string.add_voucher_add))
        assertTrue(server.data.profileData.activeVouchers[userId]!!.any { "welcome" in it.toString() })
        assertTrue(texts().toString(), "10 DKK welcome voucher" in texts())
        click(app.getString(R.string.vouchers_add_voucher))
        type(app.getString(R.string.add_voucher_hint), "NOSUCHCODE")
        click(app.getString(R.string.add_voucher_add))
        assertTrue(texts().toString(), app.getString(R.string.vouchers_add_not_found) in texts())
    }

    @Test
    fun codeTypedOverALinksCodeStaysWithItsError() {
        // The user types over the code a voucher link filled in; the unknown code's error leaves what they typed.
        screen<VoucherActivity>(followLink("https://share.app.example/voucher/WELCOME10")).setup()
        settle()
        type(app.getString(R.string.add_voucher_hint), "NOSUCHCODE")
        click(app.getString(R.string.add_voucher_add))
        assertTrue(texts().toString(), app.getString(R.string.vouchers_add_not_found) in texts())
        assertEquals(listOf("NOSUCHCODE"), fields())
    }

    /** What the text fields in the open windows hold. */
    private fun fields(): List<String> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }
        .flatMap { support.views(it) }.filterIsInstance<ViewRootForTest>()
        .flatMap { generateSequence(listOf(it.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { n -> n.children }.takeIf { c -> c.isNotEmpty() } }.flatten() }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    @Test
    fun hiddenStoreCodeListsTheStoreAfterReopeningAndRemovingUnhidesIt() {
        // A hidden-stores link's code is sent at once; the dialog tells of the unlock.
        screen<HiddenStoresActivity>(followLink("https://share.app.example/me/hiddenstores?code=STAFF24")).setup().get().finish()
        settle()
        assertTrue(texts().toString(), app.getString(R.string.dialog_hidden_title) in texts())
        ShadowDialog.getLatestDialog().dismiss()
        // The page opened again from Manage account lists the store; an unknown code tells that no store has it.
        val screen = screen<HiddenStoresActivity>(fromManageAccount(app.getString(R.string.manage_account_hidden_stores))).setup().get()
        settle()
        assertTrue(support.texts(screen).toString(), "Deli bag" in support.texts(screen))
        screen.binding.codeInput.setText("NOSUCHCODE")
        screen.binding.submitButton.performClick()
        settle()
        assertEquals(app.getString(R.string.hidden_stores_code_not_found), ShadowToast.getTextOfLatestToast())
        // The code already unlocked, entered again, still tells of the unlock.
        screen.binding.codeInput.setText("STAFF24")
        screen.binding.submitButton.performClick()
        settle()
        assertTrue(texts().toString(), app.getString(R.string.dialog_hidden_title) in texts())
        screen.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.hiddenStoreRemove).performClick()
        settle()
        assertEquals(emptySet<String>(), server.data.profileData.hiddenStores[userId])
        assertTrue(support.texts(screen).toString(), "Deli bag" !in support.texts(screen))
    }

    @Test
    fun voucherDetailsListTheStoresItHolds() {
        val opened = fromManageAccount(app.getString(R.string.vouchers_title))
        // Frames run only as the clock is moved on, so the sheet's animations can't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        val screen = screen<VoucherActivity>(opened)
        try {
            screen.setup()
            settle()
            // The stores' answer is held back until the sheet is open, then let through.
            val held = java.util.concurrent.CountDownLatch(1)
            server.beforeAnswer = { if (it.endsWith("/storeFilterList")) held.await(20, java.util.concurrent.TimeUnit.SECONDS) }
            click("20 DKK off your next bag")
            assertTrue(texts().toString(), "Corner Bakery" !in texts())
            held.countDown()
            settle()
            assertTrue(texts().toString(), texts().containsAll(listOf("Corner Bakery", "Sushi Corner")))
        } finally {
            // Closed with its frames run out, so that no frame stays due for the next test.
            screen.destroy()
            settle()
            ShadowChoreographer.setPaused(false)
        }
    }
}

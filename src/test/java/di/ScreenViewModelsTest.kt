/*
 * Opens each listed screen in a signed-in session and collects the screens that throw while being
 * built or while the main looper runs, so one broken screen does not hide the others. Each name is
 * resolved under the app's activities package, built by Robolectric with an explicit intent, and
 * then the looper is advanced in steps of simulated time. The single assertion compares the
 * failures with an empty list, so the failure message names each broken screen and its exception.
 */
package di

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import support.signedIn

/** The screens whose view models come from the DI root open, signed in, through the app's own factory. */
@RunWith(RobolectricTestRunner::class)
class ScreenViewModelsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Names are relative to com.app.tgtg.activities, and the two InviteFriendsActivity entries are
     * different classes. Class.forName runs outside runCatching, so a name that doesn't resolve
     * fails the whole test at once instead of being listed.
     */
    private val screens = listOf(
        "flashsales.list.FlashSalesListActivity",
        "helpdesk.HelpCenterActivity", "main.fragments.manufacturers.ManufacturerItemDetailsActivity",
        "orderview.charity.CharityOrderActivity", "orderview.manufacture.ManufacturerOrderActivity",
        "seltaria.item.SeltaRiaItemActivity",
        "tabmepage.contactus.ContactUsActivity", "charity.help.DonationContactUsActivity",
        "tabmepage.contactus.autorefund.AutoRefundActivity",
        "tabmepage.settings.accountdetails.profile.AccountDetailsActivity",
        "tabmepage.settings.accountdetails.profile.edit.EditDataActivity",
        "tabmepage.settings.paymentoptions.PaymentOptionsActivity", "tabmepage.storelogin.StoreLoginActivity",
        "tabprofile.c2creferral.InviteFriendsActivity", "tabprofile.c2creferral.v25.InviteFriendsActivity",
        "tabprofile.impact.orderList.OrderListActivity", "tabprofile.legal.LegalActivity",
        "donations.DonationActivity", "seltaria.favorites.SeltaRiaFavoritesListActivity", "rating.RatingActivity",
    )

    @Test
    fun everyScreenOpens() {
        signedIn {
            // Frames run only as the clock is moved on, so a loading animation can't keep the looper busy.
            ShadowChoreographer.setPaused(true)
            val failed = screens.mapNotNull { name ->
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName("com.app.tgtg.activities.$name") as Class<out Activity>
                runCatching {
                    Robolectric.buildActivity(type, Intent(app, type)).setup()
                    // Ten idle steps of 100 ms move the clock on by one simulated second. This
                    // lets posted and delayed work run while frames stay paused.
                    repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
                }.exceptionOrNull()?.let { "$name: $it" }
            }
            assertEquals(emptyList<String>(), failed)
        }
    }
}

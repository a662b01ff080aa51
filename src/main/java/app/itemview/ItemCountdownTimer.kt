/*
 * Runs three on-screen countdowns that tick once per second, with id choosing the behaviour: 0
 * drives the expiration text on the item view, 1 drives the item view's timer banner, and any
 * other value drives the charity waiting-room section. Each tick formats the remaining
 * milliseconds and writes the result into the matching view. When the countdown finishes, it
 * refreshes the item, slides the banner away, or shows a time-limit message. The holder must be
 * the activity type that the id selects, because every branch casts it without a check.
 */
package app.itemview

import android.os.CountDownTimer
import android.text.format.DateUtils
import androidx.lifecycle.lifecycleScope
import app.callbacks.TrackingCallbacks
import app.common.AnimationEndListener
import app.common.DimensionUtils
import app.common.DateUtils2 as TimeUtils
import base.ActivityHolder
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.TimeUnit

class ItemCountdownTimer internal constructor(
    time: Long,
    val activity: ActivityHolder,
    val id: Int
) : CountDownTimer(time, 1000) {
    override fun onTick(millis: Long) {
        when (id) {
            0 -> {
                // Minutes and seconds are taken within the current hour and minute, and whole
                // hours are dropped. For example, 3,725,000 ms (1 h 2 min 5 s) gives 62 − 60 = 2
                // minutes and 3725 − 3720 = 5 seconds, which shows as 02:05.
                val duration: String = String.format(
                    Locale.getDefault(), "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            millis
                        )
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millis)
                    )
                )
                (activity as ItemViewActivity).binding.expirationTimerText.text =
                    String.format(activity.getString(R.string.expiration_timer_expired), duration)
            }

            // Uses the same minutes-and-seconds format as id 0, but writes it to the banner
            // through the item_view_timer template.
            1 -> {
                val duration: String = String.format(
                    Locale.getDefault(), "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            millis
                        )
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millis)
                    )
                )
                val activity = activity as ItemViewActivity
                val timerText = activity.binding.bannerTimerText
                val string: String = activity.getString(R.string.item_view_timer)
                timerText.text = String.format(string, duration)
            }

            else -> {
                activity as CharityOrderActivity
                // The notification banner stays enabled while at least 75 minutes remain.
                // 4,500,000 ms is exactly 75 minutes, so it still shows.
                activity.showNotificationBanner = millis >= TimeUnit.MINUTES.toMillis(75)
                val hourMillis = 1000L * 60L * 60L
                val countDownEndsAt = System.currentTimeMillis() + millis
                // The clock format is used when the end falls today or tomorrow (the end minus one
                // day is today), or when daysUntil gives zero or less. Otherwise the text shows a
                // day count.
                if (DateUtils.isToday(countDownEndsAt) || DateUtils.isToday(countDownEndsAt - 24 * hourMillis) || TimeUtils.daysUntil(
                        countDownEndsAt,
                        false
                    ).toInt() <= 0
                ) {
                    // Hours are not wrapped here, so 27 h 3 min 4 s reads 27:03:04.
                    val duration: String = String.format(
                        Locale.getDefault(), "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(
                                millis
                            )
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millis)
                        )
                    )
                    activity.binding.waitingRoomSection.timerText.text =
                        activity.getString(R.string.charity_enter_waiting_room_link) + " " + duration
                } else {
                    // The day count is computed again from the current time rather than reusing
                    // countDownEndsAt.
                    activity.binding.waitingRoomSection.timerText.text = String.format(
                        activity.getString(R.string.charity_enter_waiting_room_link_date),
                        TimeUtils.daysUntil(
                            System.currentTimeMillis() + millis,
                            false
                        ).toString()
                    )
                }
            }
        }
    }

    override fun onFinish() {
        when (id) {
            0 -> {
                activity as ItemViewActivity
                // The refresh runs in the activity's lifecycle scope after the one-second delay in
                // DelayedItemRefresh, so it is cancelled if that lifecycle ends first.
                activity.lifecycleScope.launch { DelayedItemRefresh(activity).run() }
            }

            1 -> {
                activity as ItemViewActivity
                // Over 500 ms, the bottom container slides down by the banner's measured height,
                // and the banner itself moves 26 dp down.
                activity.binding.bottomContainer.animate()
                    .translationYBy(activity.binding.timerBanner.measuredHeight.toFloat()).setDuration(500)
                    .start()
                val bannerAnimator = activity.binding.timerBanner.animate()
                    .translationYBy(DimensionUtils.dpToPx(26).toFloat())
                val listener = AnimationEndListener()
                // TrackingCallbacks built with 1 runs when the banner animation ends.
                listener.onEnd = TrackingCallbacks(activity, 1)
                bannerAnimator.setListener(listener).setDuration(500).start()
            }

            else -> {
                activity as CharityOrderActivity
                activity.binding.waitingRoomSection.timerText.text = activity.getString(R.string.charity_enter_time_limit)
            }
        }
    }
}

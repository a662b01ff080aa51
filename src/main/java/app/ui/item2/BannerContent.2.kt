package app.ui.item2

import android.location.Location
import android.os.Build
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import category.CategoryHandler
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import icons.IconStyle
import app.db.order.ImpressionDaoImpl
import impressions.ImpressionEntity
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier as JavaModifier
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ln
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.AppColors
import theme.Dimens
import app.ui.Typography
import app.common.FormatTimeFunction

abstract class BannerContent : Zb.e_2 {

    companion object {
        @Composable
        @JvmStatic
        fun showTextWithIcon(textRes: Int, onClick: () -> Unit) {
            Row(

                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 14.dp)
                    .clickable { onClick() },

                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(textRes),
                    style = Typography.body,
                    color = AppColors.primary,

                    modifier = Modifier.weight(1f)
                )

                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null, // decorative
                    alignment = Alignment.CenterEnd,
                    colorFilter = ColorFilter.tint(AppColors.accent)
                )
            }
        }

        @Composable
        @JvmStatic
        fun renderScreen(viewModel: CategoryHandler) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(AppColors.surface),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Zc.F_2.h { viewModel.handle(it) }

            }

        }

        @Composable
        @JvmStatic
        fun showReferralCard(
            modifier: Modifier = Modifier,
            data: UserReferralResponse,
            titleRes: Int,
            messageRes: Int,
            onClick: () -> Unit
        ) {

            Card(

                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = dimensionResource(2131166122),
                        top = dimensionResource(2131166122),
                        end = dimensionResource(2131166122),
                        bottom = dimensionResource(2131166127)
                    )
                    .composed {
                        // composed lets remember keep one interaction source per use site. With a
                        // null indication, clicks show no ripple.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onClick() }
                    },
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)

            ) {

                Text(

                    text = stringResource(titleRes),

                    style = Typography.body
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = stringResource(messageRes),

                    style = Typography.body
                )

            }

        }

        /** Writes alternating runs starting at [ROW_CENTER] and returns their total length. */
        @JvmStatic
        fun fillRuns(EDGE_LENGTH: BooleanArray, ROW_CENTER: Int, WRAP_CONTENT: IntArray, TITLE_ALPHA: Boolean): Int {
            // Example: start 3, runs [2, 1], first value true sets slots 3 and 4 to true and slot
            // 5 to false, and returns 3. The array must have ROW_CENTER plus the sum of runs
            // slots. An empty run list writes nothing and returns 0.
            var value = TITLE_ALPHA
            var count = ROW_CENTER
            var sum = 0
            for (run in WRAP_CONTENT) {
                var i = 0
                while (i < run) {
                    EDGE_LENGTH[count] = value
                    i++
                    count++
                }
                sum += run
                // The value flips after every run, including zero-length ones, so a 0 run skips a
                // colour without writing.
                value = !value
            }

            return sum
        }

        @JvmStatic
        fun checkInstantiable(clazz: Class<*>) {
            val modifiers = clazz.modifiers

            // Interfaces also carry the abstract modifier, so this check must come first for the
            // interface message to appear.
            if (JavaModifier.isInterface(modifiers)) {
                throw UnsupportedOperationException("Interface can't be instantiated! Interface name: ".plus(clazz.name))
            }

            if (JavaModifier.isAbstract(modifiers)) {
                throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: ".plus(clazz.name))
            }
        }
        @JvmStatic
        fun distanceMeters(point1: LatLngInfo, point2: LatLngInfo): Double {
            // Passing two slots lets distanceBetween also write the initial bearing into slot 1;
            // only slot 0, the distance in meters, is returned.
            val results = FloatArray(2)

            Location.distanceBetween(
                point2.latitude,
                point2.longitude,
                point1.latitude,
                point1.longitude,
                results
            )

            return results[0].toDouble()
        }

        /** Offsets [ROUIND_CUR_DETAIL] by a base-4 (up to 10) or base-5 logarithm of the difference. */
        @JvmStatic
        fun logScale(ROUIND_TARGET_DETAIL: Float, ROUIND_CUR_DETAIL: Float): Float {
            // Example: current 2 and target 18 give ln 16 / ln 4 = 2, so the result is 4. Current
            // 20 and target 45 give ln 25 / ln 5 = 2, so the result is 22.
            val log = if (ROUIND_CUR_DETAIL <= 10.0f) {
                (ln((ROUIND_TARGET_DETAIL - ROUIND_CUR_DETAIL).toDouble()) / ln(4.0)).toFloat()
            } else if (ROUIND_CUR_DETAIL == ROUIND_TARGET_DETAIL) {
                0f
            } else {
                (ln((ROUIND_TARGET_DETAIL - ROUIND_CUR_DETAIL).toDouble()) / ln(5.0)).toFloat()
            }

            return ROUIND_CUR_DETAIL + log
        }
        @JvmStatic
        fun logDebug(RADIUS_COMPENSATION: Any?, SIN: String, format: String) {
            val createLogTag = createLogTag(SIN)

            // Level 3 is Log.DEBUG. The check comes first so the string is formatted only when it
            // will be logged.
            if (Log.isLoggable(createLogTag, 3)) {
                Log.d(createLogTag, String.format(format, RADIUS_COMPENSATION))
            }
        }

        @JvmStatic
        fun logError(SIN: String, message: String, exception: Exception) {
            val createLogTag = createLogTag(SIN)

            // Level 6 is Log.ERROR.
            if (Log.isLoggable(createLogTag, 6)) {
                Log.e(createLogTag, message, exception)
            }
        }
        @JvmStatic
        fun isEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        suspend fun loadImpressions(dao: ImpressionDaoImpl, FAST_FORWARD: Int): List<ImpressionEntity> {
            val entities = dao.getImpressions(FAST_FORWARD)

            // Exactly the returned entities are deleted before they are handed back, so the caller
            // holds the only copy.
            dao.deleteImpressions(entities)

            return entities
        }

        @JvmStatic
        fun loadClass(className: String): Class<*>? {
            // When D8.a_2.b reports true for this class, the lookup is skipped and null returned.
            // A missing class returns null without being reported. Any other throwable goes to
            // D8.a_2.a and also yields null.
            if (D8.a_2.b(BannerContent::class.java)) {
                return null
            }

            return try {
                Class.forName(className)
            } catch (error: ClassNotFoundException) {
                null
            } catch (error: Throwable) {
                D8.a_2.a(BannerContent::class.java, error)
                null
            }
        }
        @JvmStatic
        fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
            if (D8.a_2.b(BannerContent::class.java)) {
                return null
            }

            return try {
                // getDeclaredMethod finds non-public members of this class only, unlike getMethod
                // below, which also searches inherited public ones.
                clazz.getDeclaredMethod(methodName, *args)
            } catch (error: NoSuchMethodException) {
                null
            } catch (error: Throwable) {
                D8.a_2.a(BannerContent::class.java, error)
                null
            }
        }
        @JvmStatic
        fun findPublicMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
            if (D8.a_2.b(BannerContent::class.java)) {
                return null
            }

            return try {
                clazz.getMethod(methodName, *args)
            } catch (error: NoSuchMethodException) {
                null
            } catch (error: Throwable) {
                D8.a_2.a(BannerContent::class.java, error)
                null
            }
        }

        @JvmStatic
        fun createLogTag(SIN: String): String {
            // Before API 26, Log.isLoggable rejects tags longer than 23 characters. The
            // 9-character prefix leaves 14 for SIN.
            return if (Build.VERSION.SDK_INT < 26)
                ("TRuntime.".plus(SIN)).take(23)
            else
                ("TRuntime.".plus(SIN))
        }
        @JvmStatic
        fun invokeMethod(clazz: Class<*>, receiver: Any?, method: Method, vararg args: Any?): Any? {
            if (D8.a_2.b(BannerContent::class.java)) {
                return null
            }

            return try {
                // A null receiver passes the cast, as static methods need. A receiver of another
                // type throws ClassCastException, which is reported and gives null. An exception
                // thrown by the called method is swallowed, so its null looks the same as a null
                // return value.
                method.invoke(clazz.cast(receiver), *args)
            } catch (error: IllegalAccessException) {
                null
            } catch (error: InvocationTargetException) {
                null
            } catch (error: Throwable) {
                D8.a_2.a(BannerContent::class.java, error)
                null
            }
        }
        @JvmStatic
        fun launchInScope(scope: k2.a_2, block: suspend CoroutineScope.() -> Unit) {
            scope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) { block() }
        }
        @Composable
        @JvmStatic
        fun showLabel(

            textRes: Int,

            style: IconStyle

        ) {

            Icon(

                painter = painterResource(textRes),

                contentDescription = null,

                modifier = Modifier.size((style.dimens as Dimens).iconSize)

            )

        }

        @JvmStatic
        fun launchCountdown(scope: CoroutineScope, LISTENER_COMMA: Long, onCompletion: () -> Unit = {}, emitter: suspend (String) -> Unit):
                Job {
            val formatTime: (Long) -> String = FormatTimeFunction

            return scope.launch {
                // Example: 2500 emits 2500, 1500 and 500, then completes after about three
                // seconds. Zero or a negative value completes at once without emitting.
                var remaining = LISTENER_COMMA
                while (remaining > 0) {
                    emitter(formatTime(remaining))
                    delay(1_000L)
                    remaining -= 1_000L
                }
                // This is not reached if the job is cancelled during the delay.
                onCompletion()
            }
        }


    }




}

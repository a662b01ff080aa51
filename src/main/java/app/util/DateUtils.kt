package app.util

import android.content.Context
import app.common.DateUtils2

/** Dates as the reward, order and survey screens show them. */
object DateUtils {
    /** The date alone, such as "1 May 2024"; empty when it can't be read. */
    @JvmStatic
    fun formatDate(date: String?): String = DateUtils2.formatDate(date)

    /** When an order was bought: its date and time, in the device's formats. */
    @JvmStatic
    fun formatPurchaseTime(context: Context, date: String?): String = DateUtils2.formatDateTime(context, date)

    /** The date a survey was answered. */
    @JvmStatic
    fun formatSurveyDate(date: String?): String = DateUtils2.formatDate(date)
}

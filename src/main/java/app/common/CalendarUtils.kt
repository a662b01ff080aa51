/*
 * Writes a pickup order into the device calendar as a timed event with a 30-minute alert reminder,
 * deletes such events by id, and asks for or explains calendar permissions. Adding and deleting
 * both check hasCalendarPermissions first and do nothing unless both read and write are granted.
 * addCalendarEvent returns an Int event id, the same form deleteCalendarEvent takes back.
 */
package app.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.country.AlertDialogBuilder
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import app.common.ContextColors
import settings.AppSettings2 as AppSettings
import java.util.TimeZone

object CalendarUtils {
    // Define columns of the selected Calendar fields
    val calendarProjection = arrayOf(
        CalendarContract.Calendars._ID,
        CalendarContract.Calendars.ACCOUNT_NAME,
        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        CalendarContract.Calendars.OWNER_ACCOUNT
    )

    /**
     * A nonzero existing id, or missing permissions, returns the order's id unchanged. Otherwise
     * it inserts an event and a reminder and returns the new row id, or 0 when the insert returns
     * no Uri.
     */
    @SuppressLint("InlinedApi")
    fun addCalendarEvent(context: Context, order: Order, ownerAccount: String?): Int {
        var eventId = order.calendarEventId
        val title = order.storeNameAndBranch
        val interval = order.pickupInterval
        val address = order.pickupLocation?.address?.streetAddress
        
        if (!hasCalendarPermissions(context) || eventId != 0) {
            return eventId
        }

        val contentValues = ContentValues()
        
        var ownerAccountSelection: String? = null
        var ownerAccountSelectionArgs: Array<String>? = null
        
        // The filter matches calendars whose account name and owner account both equal
        // ownerAccount. A null ownerAccount leaves the selection null, so every calendar
        // qualifies.
        if (ownerAccount != null) {
            ownerAccountSelection = "((${CalendarContract.Calendars.ACCOUNT_NAME} = ?) AND (${CalendarContract.Calendars.OWNER_ACCOUNT} = ?))"
            ownerAccountSelectionArgs = arrayOf(ownerAccount, ownerAccount)
        }
        
        var query = context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI,
            calendarProjection,
            ownerAccountSelection,
            ownerAccountSelectionArgs,
            null)
        
        // This uses the first filtered calendar's id. If there is none, it closes that cursor and
        // queries all calendars, and it falls back to id 1 if that also finds nothing.
        val calId: Long = if (query != null && query.moveToNext()) {
            query.getLong(0)
        } else {
            query?.close()
            query = context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI,
                calendarProjection,
                null,
                null,
                null)
            if (query != null && query.moveToNext()) {
                query.getLong(0)
            } else {
                1L
            }
        }

        // Closes whichever cursor is current, either the filtered one or the one from the
        // unfiltered query.
        query?.close()

        contentValues.put(CalendarContract.Events.CALENDAR_ID, calId)
        // The filter applies to any non-null ownerAccount, but the organizer is set only when
        // ownerAccount is also not blank.
        if (!ownerAccount.isNullOrBlank()) {
            contentValues.put(CalendarContract.Events.ORGANIZER, ownerAccount)
        }

        // The title is the localized string, a dash, then storeNameAndBranch.
        contentValues.put(CalendarContract.Events.TITLE, context.getString(
            R.string.title_lista_ordini) + " - " + title)
        // With a null interval, toEpochMillis receives null for both start and end.
        contentValues.put(CalendarContract.Events.DTSTART, interval?.intervalStart.toEpochMillis())
        contentValues.put(CalendarContract.Events.DTEND, interval?.intervalEnd.toEpochMillis())
        contentValues.put(CalendarContract.Events.EVENT_LOCATION, address)
        contentValues.put(CalendarContract.Events.ALL_DAY, false)
        contentValues.put(CalendarContract.Events.HAS_ALARM, true)
        contentValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)

        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, contentValues)
        var eventLongId: Long? = null

        uri?.run {
            // The new event's id is the last path segment of the returned Uri, so a Uri ending in
            // /events/42 gives 42.
            eventLongId = lastPathSegment!!.toLong()

            // Adding reminders with event
            val reminders = ContentValues()
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventLongId)
            reminders.put(CalendarContract.Reminders.MINUTES, 30)
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminders)
            
            // The Long row id is narrowed to Int, the type this function returns and
            // deleteCalendarEvent accepts.
            eventId = eventLongId?.toInt() ?: 0
        }
        return eventId
    }

    /**
     * Launches the read and write calendar request only when the stored permanently-denied flag is
     * unset and permission is not yet held. Otherwise it shows a non-cancelable dialog, including
     * when both grants already exist. Its settings button calls launchSystemDetailsSettings, and
     * both "not now" and dismissal call onDismiss.
     */
    fun showCalendarPermissionDialog(activity: FragmentActivity,
                                     requestPermissionLauncher : ActivityResultLauncher<Array<String>>,
                                     onDismiss: () -> Unit) {
        val permissionsPermanentlyDenied =
            AppSettings.appsettings.getBoolean("calendarPermissionPermanentlyDenied",
                false)
        
        val hasPermission = hasCalendarPermissions(activity)
        if (!permissionsPermanentlyDenied && !hasPermission) {
            requestPermissionLauncher.launch(
                arrayOf(Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR))
        } else {
            AlertDialogBuilder(activity)
                .setTitle(null)
                .setMessage(R.string.dialog_description_calendar_permission)
                .setPositiveButton(R.string.popup_settings) {
                    launchSystemDetailsSettings(activity)
                }
                .setNegativeButton(R.string.label_not_now) {
                    onDismiss.invoke()
                }
                .setDismissListener {
                    onDismiss.invoke()
                }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * A null or 0 id means there is no event, and missing permissions also end the call quietly.
     * Otherwise it deletes the row at Events.CONTENT_URI with the id appended and ignores the
     * deleted count.
     */
    fun deleteCalendarEvent(context: Context, eventId: Int?) {
        if (eventId == null || eventId == 0) return
        if (!hasCalendarPermissions(context)) return
        val deleteUri: Uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI,
            eventId.toLong())
        context.contentResolver.delete(deleteUri, null, null)
    }

    /**
     * Returns true only when both READ_CALENDAR and WRITE_CALENDAR are PERMISSION_GRANTED. One
     * grant alone returns false.
     */
    fun hasCalendarPermissions(context: Context): Boolean {
        val calendarReadPermission = ContextColors.checkPermission(context,
            Manifest.permission.READ_CALENDAR)
        val calendarWritePermission = ContextColors.checkPermission(context,
            Manifest.permission.WRITE_CALENDAR)
        return calendarReadPermission == PackageManager.PERMISSION_GRANTED &&
                calendarWritePermission == PackageManager.PERMISSION_GRANTED
    }
}

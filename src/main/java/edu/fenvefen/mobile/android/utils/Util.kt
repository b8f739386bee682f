package edu.fenvefen.mobile.android.utils

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.ui.dialogs.ConfirmTrackingClickListener
import com.google.android.material.snackbar.Snackbar
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.interfaces.EventListener
import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import edu.fenvefen.mobile.android.repository.model.CanvasAssignmentGroupsBean
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Shared helpers: trace logging, date conversion and checks for the Canvas API dates, network
 * state, keyboard, dialer/mail/store intents and small text helpers.
 *
 * Dates: the Canvas and notification APIs send UTC ISO-8601 times ("2025-01-31T14:05:09Z", with
 * or without milliseconds or an offset). "Local" means the device time zone; the school shows its
 * dates in US Central time ("CST": America/Chicago, with daylight saving).
 */
object Util {

    private const val TAG = "Capella"
    private const val ONE_DAY_MILLIS = 24L * 60 * 60 * 1000
    private const val LOCAL_ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    private const val DISCUSSION_DATE_FORMAT = "MMM dd, yyyy hh:mm a"
    private const val CALENDAR_DATE_FORMAT = "MM/dd/yyyy"
    private const val GRADE_DATE_FORMAT = "MMM dd, yyyy"

    private val CST: TimeZone = TimeZone.getTimeZone("America/Chicago")
    private val UTC: TimeZone = TimeZone.getTimeZone("UTC")

    /** Longest first: a shorter pattern must not accept the head of a longer date. */
    private val UTC_PATTERNS = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSX",
        "yyyy-MM-dd'T'HH:mm:ssX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd"
    )

    // ------------------------------------------------------------------ trace

    fun trace(message: String?) {
        Log.d(TAG, message.toString())
    }

    fun trace(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    // ------------------------------------------------------------------ dates: parsing and formatting

    /** The UTC date-time [value] as a Date, or null when it is null or not an ISO-8601 date. */
    private fun parseUtc(value: String?): Date? {
        if (value.isNullOrBlank()) {
            return null
        }
        val text = value.trim()
        for (pattern in UTC_PATTERNS) {
            val date = parse(text, pattern, UTC)
            if (date != null) {
                return date
            }
        }
        return null
    }

    /** [text] read whole with [pattern] in [zone]; null when it does not match. */
    private fun parse(text: String?, pattern: String, zone: TimeZone): Date? {
        if (text == null) {
            return null
        }
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = zone
        format.isLenient = false
        val position = ParsePosition(0)
        val date = format.parse(text, position)
        return if (date != null && position.index == text.length) date else null
    }

    private fun format(date: Date, pattern: String, zone: TimeZone): String {
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = zone
        return format.format(date)
    }

    /** A local date-time written with [Constants.DATE_FORMAT_AM_PM], moved to Central time as [pattern]. */
    private fun localAmPmToCst(localDate: String?, pattern: String): String? {
        val date = parse(localDate?.trim(), Constants.DATE_FORMAT_AM_PM, TimeZone.getDefault()) ?: return null
        return format(date, pattern, CST)
    }

    // ------------------------------------------------------------------ dates: UTC to local

    /** The UTC date [utcDate] in device time, written with [dateFormat]; null when it cannot be read. */
    fun convertUtcToLocal(utcDate: String?, dateFormat: String): String? {
        val date = parseUtc(utcDate) ?: return null
        return format(date, dateFormat, TimeZone.getDefault())
    }

    /** As [convertUtcToLocal], for calendar events and to-dos (all-day items carry a plain date). */
    fun convertUtcToLocalCalendar(utcDate: String?, dateFormat: String): String? {
        val plainDate = parse(utcDate?.trim(), "yyyy-MM-dd", TimeZone.getDefault())
        if (plainDate != null) {
            return format(plainDate, dateFormat, TimeZone.getDefault())
        }
        return convertUtcToLocal(utcDate, dateFormat)
    }

    /** As [convertUtcToLocal], for the event time of an in-app notification. */
    fun convertUtcToLocalNotification(utcDate: String?, dateFormat: String): String? {
        return convertUtcToLocal(utcDate, dateFormat)
    }

    /** The UTC date [utcDate] in device time as "yyyy-MM-dd'T'HH:mm:ss" (input of [convertDateLocalToCSTTodo]). */
    fun convertUtcToLocal1(utcDate: String?): String? {
        return convertUtcToLocal(utcDate, LOCAL_ISO_FORMAT)
    }

    // ------------------------------------------------------------------ dates: local to Central time

    /** A local [Constants.DATE_FORMAT_AM_PM] date shown in Central time, e.g. "Jan 31, 2025 08:05 AM". */
    fun convertDateLocalToCSTCanvasDiscussion(localDate: String?): String? {
        return localAmPmToCst(localDate, DISCUSSION_DATE_FORMAT)
    }

    /**
     * A local [Constants.DATE_FORMAT_AM_PM] date in Central time, written the same way
     * ("MM/dd/yyyy hh:mm a"): callers split it into date, time and AM/PM at the spaces.
     */
    fun convertDateLocalToCSTCanvasNotification(localDate: String?): String? {
        return localAmPmToCst(localDate, Constants.DATE_FORMAT_AM_PM)
    }

    /** A local [Constants.DATE_FORMAT_AM_PM] date as the Central-time day, e.g. "Jan 31, 2025". */
    fun convertGradeDateToCST(localDate: String?): String? {
        return localAmPmToCst(localDate, GRADE_DATE_FORMAT)
    }

    /** A local "yyyy-MM-dd'T'HH:mm:ss" date (see [convertUtcToLocal1]) as the Central-time day "MM/dd/yyyy". */
    fun convertDateLocalToCSTTodo(localDate: String?): String? {
        val date = parse(localDate?.trim(), LOCAL_ISO_FORMAT, TimeZone.getDefault()) ?: return null
        return format(date, CALENDAR_DATE_FORMAT, CST)
    }

    // ------------------------------------------------------------------ dates: display formats

    /** Epoch milliseconds written with [dateFormat] in device time. */
    fun getDate(milliSeconds: Long, dateFormat: String): String? {
        return SimpleDateFormat(dateFormat, Locale.US).format(Date(milliSeconds))
    }

    /** Whole days from [date] (written with [Constants.DATE_FORMAT_TIME]) to now; 0 when it cannot be read. */
    fun dayAgo(date: String, context: Context): Int {
        val then = parse(date, Constants.DATE_FORMAT_TIME, TimeZone.getDefault()) ?: return 0
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - then.time).toInt()
    }

    /** Epoch milliseconds of a UTC date, or null when it cannot be read. */
    fun getDateToLong(utcDate: String): Long? {
        return parseUtc(utcDate)?.time
    }

    /** Whole minutes from [startTimeMillis] (epoch milliseconds) to now; null for a start of 0 or less. */
    fun getDifferentInMinutes(startTimeMillis: Long): Long? {
        if (startTimeMillis <= 0) {
            return null
        }
        return TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - startTimeMillis)
    }

    /** A course start date as "MM/dd/yyyy" in device time; the text itself when it is not a date. */
    fun getDateCanvasAPIs(utcDate: String): String {
        val date = parseUtc(utcDate) ?: return utcDate
        return format(date, CALENDAR_DATE_FORMAT, TimeZone.getDefault())
    }

    /** A post date as "MMM dd, yyyy hh:mm a" in device time; the text itself when it is not a date. */
    fun getDateCanvasAPIsDateFormat(utcDate: String): String {
        val date = parseUtc(utcDate) ?: return utcDate
        return format(date, DISCUSSION_DATE_FORMAT, TimeZone.getDefault())
    }

    /** A graded/submitted/due date as the Central-time day "MMM dd, yyyy"; the text itself when it is not a date. */
    fun getCanvasStatusDateFormatted(utcDate: String): String {
        val date = parseUtc(utcDate) ?: return utcDate
        return format(date, GRADE_DATE_FORMAT, CST)
    }

    /** A submission time in Central time, e.g. "Jan 31, 2025 at 08:05 AM"; the text itself when it is not a date. */
    fun getCanvasSubmittedDateFormatted(utcDate: String): String {
        val date = parseUtc(utcDate) ?: return utcDate
        return format(date, "MMM dd, yyyy 'at' hh:mm a", CST)
    }

    /** A notification time as the device-time day "dd/MM/yyyy"; "" when it cannot be read. */
    fun formatedDateNotification(utcDate: String): String {
        val date = parseUtc(utcDate) ?: return ""
        return format(date, "dd/MM/yyyy", TimeZone.getDefault())
    }

    /** A notification time as "<MM/dd/yyyy> at <hh:mm> am/pm" in device time; the text itself when it is not a date. */
    fun formatedDateFormatNotification(utcDate: String): String {
        val date = parseUtc(utcDate) ?: return utcDate
        return format(date, "MM/dd/yyyy 'at' hh:mm a", TimeZone.getDefault())
            .replace("AM", "am").replace("PM", "pm")
    }

    // ------------------------------------------------------------------ dates: checks

    /** True when the UTC date lies before now. */
    fun isPastDate(utcDate: String): Boolean {
        val date = parseUtc(utcDate) ?: return false
        return date.time < System.currentTimeMillis()
    }

    /** True when the due date has passed. */
    fun isCanvasDateIsLate(dueDate: String): Boolean {
        return isPastDate(dueDate)
    }

    /** True when the due date passed less than three days ago. */
    fun isCanvasDateLateWithinThreeDay(dueDate: String): Boolean {
        val date = parseUtc(dueDate) ?: return false
        val overdue = System.currentTimeMillis() - date.time
        return overdue > 0 && overdue <= 3 * ONE_DAY_MILLIS
    }

    /** True when the due date is still ahead and falls on today (device time). */
    fun isCanvasDateDueToday(dueDate: String): Boolean {
        val date = parseUtc(dueDate) ?: return false
        val now = System.currentTimeMillis()
        if (date.time < now) {
            return false
        }
        val today = Calendar.getInstance()
        val due = Calendar.getInstance()
        due.time = date
        return today.get(Calendar.YEAR) == due.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == due.get(Calendar.DAY_OF_YEAR)
    }

    /** True when the due date is still ahead by at most three days and does not fall on today. */
    fun isCanvasDateDueWithinThreeDays(dueDate: String): Boolean {
        return isDueWithin(dueDate, 3 * ONE_DAY_MILLIS) && !isCanvasDateDueToday(dueDate)
    }

    /** True when the due date is still ahead by at most seven days. */
    fun isCanvasDateDueWithinWeek(dueDate: String): Boolean {
        return isDueWithin(dueDate, 7 * ONE_DAY_MILLIS)
    }

    private fun isDueWithin(dueDate: String, span: Long): Boolean {
        val date = parseUtc(dueDate) ?: return false
        val ahead = date.time - System.currentTimeMillis()
        return ahead >= 0 && ahead <= span
    }

    /** True when the date (a grading or creation time) lies within the last three days. */
    fun isCanvasDateWithinThreeDays(utcDate: String): Boolean {
        val date = parseUtc(utcDate) ?: return false
        val age = System.currentTimeMillis() - date.time
        return age >= 0 && age <= 3 * ONE_DAY_MILLIS
    }

    /** True when the assignment's lock date has passed. */
    fun isCanvasAssignmentLocked(lockAt: String): Boolean {
        return isPastDate(lockAt)
    }

    /** True when the assignment's unlock date is still ahead. */
    fun isCanvasAssignmentUnavailable(unlockAt: String): Boolean {
        val date = parseUtc(unlockAt) ?: return false
        return date.time > System.currentTimeMillis()
    }

    // ------------------------------------------------------------------ assignment groups

    /** The name of the group that assignment [assignmentId] belongs to, or null when not found. */
    fun getAssignmentsGroupName(
        assignmentId: Int?,
        assignmentList: AssignmentListCanvasLMS?,
        assignmentGroups: CanvasAssignmentGroupsBean?
    ): String? {
        val assignment = assignmentList?.firstOrNull { it.id == assignmentId } ?: return null
        return getAssignmentGroupUsingId(assignment.assignmentGroupId, assignmentGroups)
    }

    /** The name of the assignment group with id [assignmentGroupId], or null when not found. */
    fun getAssignmentGroupUsingId(assignmentGroupId: Long?, assignmentGroups: CanvasAssignmentGroupsBean?): String? {
        if (assignmentGroupId == null) {
            return null
        }
        return assignmentGroups?.firstOrNull { it.id?.toLong() == assignmentGroupId }?.name
    }

    /** True for an assignment group of graded work shown under assignment grades: every group not under other grades. */
    fun isAssignmentGrades(groupName: String): Boolean {
        return !isOtherGrades(groupName)
    }

    /** True for the groups shown under other grades: discussions, quizzes, participation and the like. */
    fun isOtherGrades(groupName: String): Boolean {
        return OTHER_GRADE_GROUPS.any { groupName.contains(it, ignoreCase = true) }
    }

    private val OTHER_GRADE_GROUPS = arrayOf("discussion", "quiz", "participation", "other")

    // ------------------------------------------------------------------ text

    private val HTML_TAG = Regex("<\\s*/?\\s*[a-zA-Z][a-zA-Z0-9]*[^<>]*>")
    private val RICH_HTML_TAG = Regex(
        "<\\s*(img|table|iframe|video|audio|source|object|embed|ul|ol|h[1-6]|pre|blockquote|math)\\b[^<>]*>",
        RegexOption.IGNORE_CASE
    )

    /** True when [text] holds an HTML tag. */
    fun isHTMLTagFound(text: String?): Boolean {
        return text != null && HTML_TAG.containsMatchIn(text)
    }

    /** True when [text] holds HTML that plain text cannot show (pictures, tables, media, lists, headings). */
    fun isHTMLFoundForFormattedView(text: String?): Boolean {
        return text != null && RICH_HTML_TAG.containsMatchIn(text)
    }

    /** [value] made ready for Html.fromHtml: the text "null" gives "", line breaks become <br/>. */
    fun str(value: String): String {
        if (value == "null") {
            return ""
        }
        return value.replace("\n", "<br/>")
    }

    /** Each word with a capital first letter: "pending_review graded" gives "Pending_review Graded". */
    fun toTitleCase(text: String): String {
        return text.split(" ").joinToString(" ") { word ->
            word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }
    }

    /** True when [url] is a web address (http or https). */
    fun isHttpUrl(url: String): Boolean {
        val scheme = Uri.parse(url.trim()).scheme ?: return false
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }

    // ------------------------------------------------------------------ network

    /** True when the device has a connected network. */
    fun isDeviceOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val network = manager.activeNetwork
        if (network != null) {
            val capabilities = manager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** True when the device has a connected network (as [isDeviceOnline]). */
    fun isInternetOn(context: Context): Boolean {
        return isDeviceOnline(context)
    }

    /** The headers of the mobile-ext notification service for the mobile-feed token [authToken]. */
    fun getHeaderForNotification(authToken: String): HashMap<String, Any> {
        val headers = HashMap<String, Any>()
        headers["Authorization"] = "Bearer $authToken"
        headers["employeeId"] = CapellaKeyStore.userId
        headers["client_id"] = "YOUR_PING_API_KEY"
        headers["HubbleServiceClientId"] = "MOBILECLIENT"
        return headers
    }

    // ------------------------------------------------------------------ views

    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Enables or disables [view] and every view inside it. */
    fun setAllEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                setAllEnabled(view.getChildAt(index), enabled)
            }
        }
    }

    /** Shows [message] in a snack bar over [view] for [duration] milliseconds. */
    fun showCustomSnakeBar(activity: Activity, message: String?, view: View?, duration: Int) {
        val anchor = view ?: activity.findViewById<View>(android.R.id.content) ?: return
        val snackbar = Snackbar.make(anchor, message ?: "", Snackbar.LENGTH_LONG)
        if (duration > 0) {
            snackbar.duration = duration
        }
        snackbar.show()
        anchor.announceForAccessibility(message ?: "")
    }

    /** Has the screen reader speak [message] (for users of TalkBack). */
    fun announceAda(message: String, context: Context) {
        if (context is Activity) {
            context.window?.decorView?.announceForAccessibility(message)
            return
        }
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager? ?: return
        if (manager.isEnabled) {
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            event.text.add(message)
            manager.sendAccessibilityEvent(event)
        }
    }

    /**
     * A plain alert: [title] and [message], a [negativeText] button that only closes it and a
     * [positiveText] button that closes it and runs [onPositive]. Null texts leave that part out.
     */
    fun alertDialog(
        activity: Activity,
        title: String?,
        message: String?,
        negativeText: String?,
        positiveText: String?,
        onPositive: () -> Unit
    ) {
        val builder = AlertDialog.Builder(activity)
        if (title != null) {
            builder.setTitle(title)
        }
        if (message != null) {
            builder.setMessage(message)
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText) { dialog, _ -> dialog.dismiss() }
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                onPositive()
            }
        }
        builder.show()
    }

    /**
     * Asks before leaving the app for a web page or another app: "continue" closes the popup and
     * calls [listener].confirm() (tracked under DialogUtils.analyticsCurrentScreenName), "cancel"
     * closes it and calls cancel().
     */
    fun openBrowserWithConfirmationPopupNew(context: Context, listener: EventListener) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_go_outside_layout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<View>(R.id.continueTV).setOnClickListener(ConfirmTrackingClickListener(dialog, listener))
        dialog.findViewById<View>(R.id.cancelTV).setOnClickListener {
            dialog.dismiss()
            listener.cancel()
            if (DialogUtils.analyticsCurrentScreenName != "") {
                OmnitureTrack.trackAction(DialogUtils.analyticsCurrentScreenName + ":cancel")
            }
            DialogUtils.analyticsCurrentScreenName = ""
        }
        dialog.show()
    }

    // ------------------------------------------------------------------ other apps

    fun dialNumber(context: Context, phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim()))
        startOutside(context, intent)
    }

    fun openEmail(context: Context, email: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email.trim()))
        startOutside(context, intent)
    }

    /** Opens the app's page in the Play Store app, or on the web when the store is missing. */
    fun openPlayStore(context: Context) {
        val packageName = context.packageName
        try {
            startOutside(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")), false)
        } catch (e: ActivityNotFoundException) {
            startOutside(
                context,
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    private fun startOutside(context: Context, intent: Intent, catchMissing: Boolean = true) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (!catchMissing) {
            context.startActivity(intent)
            return
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            trace("No app for " + intent.data + ": " + e)
        }
    }
}

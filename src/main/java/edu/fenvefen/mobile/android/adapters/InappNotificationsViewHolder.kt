/*
 * Binds one in-app notification event to a RecyclerView row: it shows or hides the unread dot,
 * fills the title from a stored template by replacing its placeholders, and formats the event
 * date. The adapter calls create to inflate a row and then bind for each position. State is shared
 * through Preferences under three kinds of key: a per-notification read flag, "MARK_ALL_AS_READ",
 * and COPY_MESSAGE. openPDPCopyMessage sets COPY_MESSAGE when the first row's welcome banner is
 * tapped, and bind reads that flag to decide whether to show the banner.
 */
package edu.fenvefen.mobile.android.adapters

import android.app.NotificationManager
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat.getSystemService
import androidx.recyclerview.widget.RecyclerView
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.GetAllNotificationListbean
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.widgets.CPTextView

/**
 * The holder keeps no fields of its own, so bind looks up every child view by id each time it
 * runs.
 */
class InappNotificationsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * Passing parent with attachToRoot false gives the row its layout params, while
         * RecyclerView attaches the view itself.
         */
        fun create(parent: ViewGroup): InappNotificationsViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notifications, parent, false)
            return InappNotificationsViewHolder(view)
        }
    }

    /**
     * A null event leaves the row as it was last bound. position is used only to choose whether
     * the welcome banner may appear, and templateId must be non-null.
     */
    fun bind(events: GetAllNotificationListbean.Event?, listener: InappNotificationListAdapter.OnItemClickListener, position: Int) {
        if (events != null) {
            val notificationData = events.eventRequest?.notificationData
            val mobileAppData = events.eventRequest?.mobileAppData
            val parentLayout = itemView.findViewById<RelativeLayout>(R.id.parentLayout)
            val rlCopyMessage = itemView.findViewById<RelativeLayout>(R.id.rl_copy_message)
            // The click listener is replaced on every bind, so a recycled row reports its current
            // event rather than an older one.
            parentLayout.setOnClickListener { listener.onItemClicked(events) }

            val titleTxt = itemView.findViewById<CPTextView>(R.id.titleTxt)
            val dateTxt = itemView.findViewById<CPTextView>(R.id.dateTxt)
            // Template text is looked up in Preferences by templateId and may be null, so every
            // placeholder replacement below uses safe calls.
            val templateValue = Preferences.getTemplateValue(events.templateId!!)
            val blueDotImage = itemView.findViewById<ImageView>(R.id.blue_dot_image)
            val welcomeTxt = itemView.findViewById<CPTextView>(R.id.txt_welcome)
            val str = SpannableString(itemView.resources.getString(R.string.inapp_notification_welcome_message))
            // End indices are exclusive, so characters 124 through 135 (twelve characters) become
            // bold and underlined. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
            // unstyled.
            str.setSpan(StyleSpan(Typeface.BOLD), 124, 136, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            str.setSpan(UnderlineSpan(), 124, 136, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            welcomeTxt.setTypeface(welcomeTxt.getTypeface(), Typeface.NORMAL)
            welcomeTxt.setText(str)
            // Only row 0 can show the banner. Other rows hide it explicitly so a recycled row does
            // not carry it over. The tracking action fires on every bind while the banner is
            // visible.
            if (position == 0) {
                if (Preferences.getBoolean(PreferenceKeys.COPY_MESSAGE)) {
                    rlCopyMessage.visibility = View.GONE
                } else {
                    rlCopyMessage.visibility = View.VISIBLE
                    OmnitureTrack.trackAction("notifications:welcome-message")
                }


            }else{
                rlCopyMessage.visibility = View.GONE
            }

              // The listener is attached whether or not the banner is visible.
              welcomeTxt.setOnClickListener { openPDPCopyMessage() }





            // The key joins a prefix and the id; for example, id 42 gives "InappNotification42".
            // INVISIBLE keeps the dot's space, so a read row's layout does not shift.
            if (Preferences.getBoolean("InappNotification" + "${events.notificationId}")) {
                blueDotImage.visibility = View.INVISIBLE
                titleTxt.setTypeface(null, Typeface.NORMAL)
                dateTxt.setTypeface(null, Typeface.NORMAL)
            }else{
                blueDotImage.visibility = View.VISIBLE
                // Binding any unread row clears MARK_ALL_AS_READ.
                Preferences.addBoolean("MARK_ALL_AS_READ", false)
            }

            // Fill the template placeholders; the title is left untouched for unknown templates
            when (true) {
                // when (true) takes the first branch whose condition holds. Each template id is
                // compared ignoring case. The ids are split at underscores and only the first part
                // is kept; for example, "ABC101_X7" becomes "ABC101".
                events.templateId.equals("courseroom_announcement", ignoreCase = true)-> {
                    // With no long course id the title is hidden. That visibility is not restored
                    // in this branch when the row is later rebound.
                    if(notificationData?.longCourseId==null){
                        titleTxt.visibility = View.GONE
                    }else{
                        titleTxt.text=templateValue?.replace("<< course_id >>", notificationData.longCourseId!!.split("_")[0],true)?.replace("<< faculty_name >>", mobileAppData?.facultyName!!,true).toString()
                    }
                }

                events.templateId.equals("canvas_announcement", ignoreCase = true) -> {
                    titleTxt.text= templateValue?.replace("<< course_catalog >>",notificationData?.canvasCourseCatlog!!.split("_")[0],true)?.replace("<< faculty_name >>", mobileAppData?.facultyName!!,true).toString()
                }

                events.templateId.equals("courseroom_grade", ignoreCase = true) -> {
                    // The << value >> replacement is case-sensitive, unlike the other
                    // placeholders, which pass ignoreCase true.
                    titleTxt.text= templateValue?.replace("<< course_id >>", notificationData?.longCourseId!!.split("_")[0],true)?.replace("<< value >>", mobileAppData?.value!!)?.replace("<< item_type >>", notificationData.itemType!!,true)?.replace("<< item_name >>", notificationData.itemName!!,true).toString()
                }

                events.templateId.equals("canvas_grade", ignoreCase = true) -> {
                    titleTxt.text= templateValue?.replace("<< course_catalog >>", notificationData?.canvasCourseCatlog!!.split("_")[0],true)?.replace("<< value >>", mobileAppData?.value!!)?.replace("<< item_name >>", notificationData.itemName!!,true).toString()
                }

                events.templateId.equals("courseroom_attempt", ignoreCase = true) -> {
                    // This template fills << course_id >> from canvasCourseId rather than
                    // longCourseId.
                    titleTxt.text= templateValue?.replace("<< course_id >>", notificationData?.canvasCourseId!!.split("_")[0],true)?.replace("<< student_name >>", mobileAppData?.studentName!!,true)?.replace("<< item_type >>",notificationData.itemType!!,true)?.replace("<< item_name >>", notificationData.itemName!!,true).toString()
                }

                events.templateId.equals("courseroom_message", ignoreCase = true) -> {
                    if(notificationData?.longCourseId==null){
                        titleTxt.visibility = View.VISIBLE
                    }else {
                        titleTxt.text=templateValue?.replace("<< course_id >>", notificationData.longCourseId!!.split("_")[0],true)?.replace("<< poster_name >>", mobileAppData?.posterName!!,true).toString()
                    }
                }

                events.templateId.equals("courseroom_reply_post", ignoreCase = true) -> {
                    titleTxt.text=templateValue?.replace("<< course_id >>", notificationData?.longCourseId!!.split("_")[0],true)?.replace("<< poster_name >>", mobileAppData?.posterName!!,true)?.replace("<< forum_title >>", notificationData.forumTitle!!,true).toString()
                }

                events.templateId.equals("canvas_message", ignoreCase = true) -> {
                    titleTxt.text=templateValue?.replace("<< course_catalog >>", notificationData?.canvasCourseCatlog!!.split("_")[0],true)?.replace("<< poster_name >>", mobileAppData?.posterName!!,true).toString()
                }

                events.templateId.equals("canvas_reply_post", ignoreCase = true) -> {
                    // Whether topicTitle is present chooses between the chain with the <<
                    // topic_title >> replacement and the chain without it.
                    if (notificationData!!.topicTitle != null) {
                        titleTxt.text= templateValue?.replace("<< course_catalog >>",notificationData.canvasCourseCatlog!!.split("_")[0],true)?.replace("<< poster_name >>", mobileAppData?.posterName!!,true)?.replace("<< topic_title >>",notificationData.topicTitle!!,true).toString()
                    } else{
                        titleTxt.text=templateValue?.replace("<< course_catalog >>", notificationData.canvasCourseCatlog!!.split("_")[0],true)?.replace("<< poster_name >>", mobileAppData?.posterName!!,true).toString()
                    }
                }
                else -> {}

            }

            // Only a source id containing "canvas" (in any case) takes the CST path. A null
            // eventSourceId makes the comparison false and falls to the else branch.
            if (events.eventRequest?.eventSourceId?.contains("canvas", ignoreCase = true) == true) {

                // The UTC time is first converted to local time in DATE_FORMAT_AM_PM, then to CST.
                // The line below expects at least three space-separated tokens; for example, "X
                // 10:05 PM" becomes "X at 10:05 pm".
                val cstDate=Util.convertDateLocalToCSTCanvasNotification(Util.convertUtcToLocalNotification(events.eventRequest?.eventDateTime,Constants.DATE_FORMAT_AM_PM))

                // Shown as "<date> at <time> am/pm"
                dateTxt.text = cstDate!!.split(" ")[0]+ " at "+ cstDate.split(" ")[1]+" "+ cstDate.split(" ")[2].replace("AM","am").replace("PM","pm")

            } else {
                // Non-canvas events pass the raw eventDateTime straight to Util's notification
                // formatter.
                dateTxt.text = Util.formatedDateFormatNotification(events.eventRequest?.eventDateTime!!)
            }

        }
    }

    /**
     * Posts a local system notification and then sets COPY_MESSAGE. The banner is not hidden here;
     * it disappears the next time row 0 is bound.
     */
    private fun openPDPCopyMessage() {

        // The launcher drawable is decoded into a Bitmap because setLargeIcon takes a bitmap.
        val icon = BitmapFactory.decodeResource(itemView.context.resources, R.drawable.ic_launcher_icon)
        val notification = NotificationCompat.Builder(itemView.context, "notify_001").apply {
            setContentTitle("Move to Top")
            setContentText("All notifications moved to top")
            setSmallIcon(R.drawable.splash_logo)
            setLargeIcon(icon)
            setStyle(NotificationCompat.BigPictureStyle())

            setPriority(NotificationCompat.PRIORITY_HIGH)
        }

        // If the service lookup returns null, nothing is posted, but COPY_MESSAGE is still set
        // below.
        val notificationManager: NotificationManager? = getSystemService(itemView.context, NotificationManager::class.java)
         // Reusing the fixed id means repeated taps replace the earlier notification instead of
         // stacking new ones.
         notificationManager?.notify(20000, notification.build())
        Preferences.addBoolean(PreferenceKeys.COPY_MESSAGE, true)

    }






}

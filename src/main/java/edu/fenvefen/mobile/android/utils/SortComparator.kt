/*
 * Orders discussion topic items by their lastReplyAt text, either oldest first or newest first.
 * Each comparison parses both timestamps with the same pattern and compares their epoch
 * milliseconds. Parsing that fails makes the two items compare as equal.
 */
package edu.fenvefen.mobile.android.utils

import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean.DiscussionCanvasTopicBeanItem
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale

class SortComparator {


    class SortBy_Date {


        class Ascending :
            Comparator<DiscussionCanvasTopicBeanItem> {
            override fun compare(
                firstItem: DiscussionCanvasTopicBeanItem?,
                secondItem: DiscussionCanvasTopicBeanItem?
            ): Int {
                // A new formatter is built for every comparison, with an English locale.
                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)

                // If either lastReplyAt is null or does not match the pattern, the exception is
                // printed and the method falls through to return 0.
                try {
                    val date1: Date = dateFormat.parse(firstItem?.lastReplyAt)
                    val date2: Date = dateFormat.parse(secondItem?.lastReplyAt)
                    // Compare the first date with the second date
                    return date1.time.compareTo(date2.time)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return 0
            }
        }

        class Descending :
            Comparator<DiscussionCanvasTopicBeanItem> {
            override fun compare(
                firstItem: DiscussionCanvasTopicBeanItem?,
                secondItem: DiscussionCanvasTopicBeanItem?
            ): Int {

                // This formatter uses the device's default locale, unlike the one in Ascending.
                val dateFormat: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                try {
                    val date1: Date = dateFormat.parse(firstItem?.lastReplyAt)
                    val date2: Date = dateFormat.parse(secondItem?.lastReplyAt)
                    // Compare the second date with the first date
                    return date2.time.compareTo(date1.time)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reached only after a parse failure, so those two items are treated as equal.
                return 0
            }
        }
    }
}

/*
 * Routes a click to one of several activity-specific actions selected by the integer action:
 * closing a screen, formatting text in a rich editor, capturing a camera photo into a cache file,
 * or opening a link. Each branch casts the activity to one concrete type, so the caller must pair
 * each action with that activity, or the cast throws ClassCastException. Any unmatched number
 * falls to the else branch, which expects UnitWebViewActivity.
 */
package ui.click

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.ui.CanvasAssignmentGradesActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivity
import edu.fenvefen.mobile.android.ui.CanvasCreatePostActivityGroupDiscussion
import edu.fenvefen.mobile.android.ui.CanvasEditReplyPostActivity
import edu.fenvefen.mobile.android.ui.CanvasSubmissionAndRubricActivity
import edu.fenvefen.mobile.android.ui.ContactUsActivity
import edu.fenvefen.mobile.android.ui.UnitWebViewActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import java.io.File
import java.util.Calendar

/**
 * Click handler shared by several activities; the action selects which activity it belongs to and what it does.
 */
class ActivityClickListener(private val activity: BaseActivity, private val action: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Only action 0 works with any BaseActivity; every other number needs its matching
        // subclass.
        when(action) {
            1-> {
                (activity as CanvasAssignmentGradesActivity).let{
                    it.finish()
                }
            }

            2-> {
                (activity as CanvasCreatePostActivity).let{
                    // The !! throws NullPointerException if the editor has not been set yet.
                    it.richEditor!!.setHeading(1)
                }
            }

            3-> {
                (activity as CanvasCreatePostActivityGroupDiscussion).let{
                    it.richEditor!!.setAlignRight()
                }
            }

            4-> {
                (activity as CanvasEditReplyPostActivity).let{
                    it.richEditor!!.setHeading(1)
                }
            }

            5-> {
                (activity as CanvasSubmissionAndRubricActivity).let {
                    // The name comes from the current epoch milliseconds, so each capture gets a
                    // new file in the external cache directory.
                    val file = File(it.externalCacheDir, "${Calendar.getInstance().timeInMillis}.jpg")

                    // Removes any file with the same name so the photo starts from an empty file.
                    if(file.exists())
                        file.delete()

                    file.createNewFile()
                    // Both values are kept on the activity, which receives the camera result under
                    // cameraRequestCode.
                    it.cameraFileName = file.name
                    it.imageUri = FileProvider.getUriForFile(it, "edu.fenvefen.mobile.android.fileprovider", file)

                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).also{
                            intent->
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, it.imageUri)
                        // Lets the camera app read and write through the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        it.startActivityForResult(intent, it.cameraRequestCode)
                    }
                }
            }

            6-> {
                (activity as ContactUsActivity).let{
                    DialogUtils.setScreenNamePrefix("contact:academic-advising")
                    it.openLink(it, NetworkConstants.ACADEMIC_ADVISING, "Academic Advising")
                }
            }

            0-> {
                activity.let{
                    it.finish()
                }
            }

            else-> {
                (activity as UnitWebViewActivity).let {
                    it.finish()
                }
            }
        }
    }
}

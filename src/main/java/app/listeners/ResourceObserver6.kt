/*
 * Observes LiveData values and dispatches them by mode to one of three handlers. Mode 0 treats the
 * value as a quiz Resource and takes the assignment details screen from loading to a filled quiz
 * panel with a Take Quiz button, or to the generic error dialog. Mode 1 passes the raw value to a
 * stored function. Any other mode treats the value as the Resource of a discussion read-status
 * call and reloads the thread on success. The target is cast on every change, so mode and target
 * type have to match.
 */
package app.listeners

import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasQuizBean
import edu.fenvefen.mobile.android.ui.CanvasAssignmentDetailsActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostEntriesRepliesTreeActivity
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.Status

import kotlin.jvm.functions.Function1

import retrofit2.Response

class ResourceObserver6(target:Any,
                        private val mode:Int) : Observer<Any?> {
    private val target:Any = target
    override fun onChanged(value: Any?) {
        when(mode) {
            0 -> {
                val b = target as CanvasAssignmentDetailsActivity
                val c = value as Resource<*>?
                when (c?.status) {
                    Status.LOADING -> {
                        // Loading only shows the spinner; the quiz panel is left alone until
                        // success or error.
                        b.dataBindingView.commonWebProgressBar.visibility = View.VISIBLE

                    }
                    Status.SUCCESS -> {
                        val canvasQuiz = c.data as CanvasQuizBean?
                        b.dataBindingView.commonWebProgressBar.visibility = View.GONE
                        // Success requires a non-null quiz and, further down, a non-null mobile
                        // URL; if either is null, onChanged throws.
                        val questionCount = canvasQuiz!!.questionCount
                        val timeLimit = canvasQuiz.timeLimit
                        val allowedAttempts = canvasQuiz.allowedAttempts
                        val mobileUrl = canvasQuiz.mobileUrl
                        b.dataBindingView.quizSettings.visibility = View.VISIBLE
                        b.dataBindingView.quizQuestionsLayout.visibility = View.VISIBLE
                        b.dataBindingView.quizTimeLimitLayout.visibility = View.VISIBLE
                        b.dataBindingView.quizAllowedAttemptLayout.visibility = View.VISIBLE
                        b.dataBindingView.quizFooter.visibility = View.VISIBLE
                        // Example: a null time limit shows the none string, while 30 is shown as
                        // 30.
                        if (timeLimit == null) b.dataBindingView.timeLimit.text = b.getString(R.string.none) else b.dataBindingView.timeLimit.text = timeLimit.toString()
                        // -1 allowed attempts means unlimited
                        if (allowedAttempts != null && allowedAttempts == -1) b.dataBindingView.allowedAttempts.text = b.getString(R.string.unlimited) else b.dataBindingView.allowedAttempts.text = allowedAttempts.toString()
                        b.dataBindingView.questions.text = questionCount.toString()
                        b.dataBindingView.submitAssignmentLayout.visibility = View.VISIBLE
                        // The submit layout is shown but its submit button is hidden, which leaves
                        // the quiz button as the action.
                        b.dataBindingView.submitAssignmentButton.visibility = View.GONE
                        b.dataBindingView.viewQuizzButton.visibility = View.VISIBLE
                        b.dataBindingView.viewQuizzButton.text = "Take Quiz"
                        b.dataBindingView.viewQuizzButton.setOnClickListener(AssignmentLinkClickListener(activity = b, assignmentViewUrl = mobileUrl!!))
                    }
                    Status.ERROR -> {

                        DialogUtils.showGenericErrorDialog(b)
                        b.dataBindingView.commonWebProgressBar.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                // Unchecked cast: the target must be a one-argument function, and its result is
                // ignored.
                val b = target as Function1<Any?,Unit>
                b.invoke(value)
            }
            else -> {
                val b = target as CanvasDiscussionPostEntriesRepliesTreeActivity
                val c = value as Resource<*>?
                when (c?.status) {
                    Status.LOADING -> b.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                    Status.SUCCESS -> try {
                        b.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                        // The response is only logged; the thread is reloaded whatever the
                        // response holds.
                        val discussionThreadCanvasBeanResource = c.data as Response<*>?
                        try {
                            b.loadDiscussionThread()
                        } catch (ex: Throwable) {
                            ex.printStackTrace()
                        }
                        // This runs even when reloading fails, because the inner catch swallows
                        // that error; the outer catch handles a failing cast or view access.
                        Log.d("LMS Discussion post Read Status Response:", discussionThreadCanvasBeanResource.toString())
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                    }
                    // Errors only hide the spinner and, unlike mode 0, show no dialog.
                    Status.ERROR -> b.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                    else -> {
                    }
                }
            }
        }
    }
}

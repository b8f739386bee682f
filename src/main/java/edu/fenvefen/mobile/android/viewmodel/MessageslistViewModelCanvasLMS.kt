/*
 * Wraps calls to a messaging, group, file-upload and calendar data repository as observable
 * LiveData streams for the UI. Every public method follows one pattern: it builds a fresh LiveData
 * with the coroutine liveData builder on Dispatchers.IO, emits a loading Resource, calls one
 * repository method, and emits either success with the result or error with the exception's
 * message. The only shared state is the repository reference, read each time a block runs. Callers
 * must observe the returned LiveData, because the block does not start until the LiveData has an
 * active observer.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.repository.DataAccessRepository

import kotlinx.coroutines.Dispatchers

/**
 * Holds no cached results, so each method call returns a new LiveData that runs its own request;
 * calling a method twice issues two independent requests rather than sharing one.
 */
class MessageslistViewModelCanvasLMS(
        var dataAccessRepository: DataAccessRepository,
        application: Application
) : AndroidViewModel(application) {

    /**
     * The builder's block runs when the LiveData gains an active observer. If every observer
     * leaves before the block finishes, it is cancelled after the builder's timeout and restarts
     * from the top when observed again. A block that has already completed is not run again.
     */
    fun getMessagesListAPI(bearerToken: String, scope: String) = liveData(Dispatchers.IO) {
        // Emitted first so an observer can show progress before the blocking or suspending
        // repository call; emitting one value does not end the block.
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.getMessagesListCanvasAPI(bearerToken,scope)
            // Sent only when the repository call returns without throwing. Whatever it returns,
            // including null, becomes the success payload unchanged.
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            // Any Exception from the repository ends the block here with a null payload. When the
            // exception has no message, a fixed fallback string is used, so the error message is
            // never null.
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            // Runs after the error is emitted, so the observer is notified before the trace is
            // printed to standard error.
            exception.printStackTrace()
        }
    }

    /**
     * courseId and perPage are passed through as strings with no parsing or range check here, so
     * any validation is left to the repository or server.
     */
    fun getRecipientsListAPI(bearerToken: String,courseId:String,perPage:String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.recipientsListCanvasAPI(bearerToken,courseId,perPage)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }
    /**
     * unRead is a String, not a Boolean, and is forwarded verbatim, so the caller decides the
     * exact value sent.
     */
    fun markedAsUnreadAPI(bearerToken: String,conversationId:String,unRead:String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.markedAsUnreadAPI(bearerToken,conversationId,unRead)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occurred"))
            exception.printStackTrace()
        }
    }

    /**
     * Unlike markedAsUnreadAPI, the starred flag is a Boolean passed straight to the repository.
     */
    fun  markedAsStarredAPI(bearerToken: String,conversationId:String, body :Boolean) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.markedAsStarredAPI(bearerToken,conversationId,body)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occurred"))
            exception.printStackTrace()
        }
    }
    /**
     * Needs only the bearer token, so the result depends solely on whichever account the token
     * belongs to.
     */
    fun unreadCountAPI(bearerToken: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.unreadCountCanvasAPI(bearerToken)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occurred"))
            exception.printStackTrace()
        }
    }

    /**
     * Both id lists are handed over as the caller's own ArrayList objects. isAttechmentAvail
     * travels alongside listOfAttachmentsIds and is not checked against whether that list is
     * empty.
     */
    fun composeMessageAPI(bearerToken: String,courseId:String, subject:String,bodytext:String,listOfRecipients:ArrayList<Int>,listOfAttachmentsIds:ArrayList<Int>,group_conversation: Boolean,isAttechmentAvail:Boolean) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.getCreateMessageCanvasAPI(bearerToken,courseId,subject,bodytext,listOfRecipients,listOfAttachmentsIds,group_conversation,isAttechmentAvail)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }


    /**
     * Removes a whole conversation by id. Compare deleteMessageAPI below, which also takes a
     * messageId.
     */
    fun deleteConversationAPI(bearerToken: String,conversationId:String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.deleteConversationCanvasAPI(bearerToken,conversationId)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occurred"))
            exception.printStackTrace()
        }
    }
    /**
     * Needs both ids, conversationId first and messageId second, in the order the repository call
     * below expects.
     */
    fun deleteMessageAPI(bearerToken: String,conversationId:String,messageId:String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.deleteMessageCanvasAPI(bearerToken,conversationId,messageId)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occurred"))
            exception.printStackTrace()
        }
    }
    /**
     * Same flow as getSelfGroupForFPRandomization below, but calls a different repository method
     * with the same single token argument.
     */
    fun getSelfGroup(bearerToken: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.selfGroupAPI(bearerToken)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occurred"))
            exception.printStackTrace()
        }
    }

    fun getSelfGroupForFPRandomization(bearerToken: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.selfGroupAPIForFPRandomization(bearerToken)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occurred"))
            exception.printStackTrace()
        }
    }

    /**
     * Like getSelfGroup, but scoped by courseId, which is forwarded as a string.
     */
    fun getCourseGroup(bearerToken: String,courseId: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.courseGroupAPI(bearerToken, courseId)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occurred"))
            exception.printStackTrace()
        }
    }

    /**
     * Only the step-one repository call is made here. fileSize is a String, so the caller formats
     * the size before calling.
     */
    fun uploadFileStepOneAPI(bearerToken: String,courseId:String, fileName:String,fileSize:String,fileType :String,folderPath:String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.uploadFileStepOneCanvasAPI(bearerToken,courseId,fileName,fileSize,fileType,folderPath)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }

    /**
     * messageId is forwarded as the only identifier besides the token.
     */
    fun getMessageDetailsAPI(bearerToken: String,messageId :String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.getMessageDetailsCanvasAPI(bearerToken,messageId)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }

    /**
     * listOfAttachmentsIds is a single String here, whereas composeMessageAPI takes an
     * ArrayList<Int>, so callers must build it in the form this call expects.
     */
    fun addMessageReplyAPI(bearerToken: String,messageId: String, bodytext: String,listOfRecipients: ArrayList<Int>,listOfAttachmentsIds: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Copies the recipients into a new ArrayList typed with Int? elements. The repository
            // therefore gets a separate list, and later changes to the caller's list do not reach
            // it.
            val loginBean = dataAccessRepository.addMessageReplyCanvasAPI(bearerToken,messageId,bodytext,ArrayList<Int?>(listOfRecipients),listOfAttachmentsIds)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }
    /**
     * dateTxt and courseId are passed as text with no date parsing here; a malformed date surfaces
     * only as an error Resource if the repository or server rejects it.
     */
    fun createCalendarTodoAPI(bearerToken: String,title:String, bodyText: String,dateTxt: String,courseId: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.getCreateCalendarCanvasAPI(bearerToken,title,bodyText,dateTxt,courseId)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }

    /**
     * The all-day flag is accepted only on create; editCalendarEventAPI has no such parameter.
     */
    fun createCalendarEventAPI(bearerToken: String,title:String, bodyText: String,startDateTxt: String,endDateTxt: String,isAllday: Boolean,locationTxt: String,contextCode: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.getCreateCalendarEventCanvasAPI(bearerToken,title,bodyText,startDateTxt,endDateTxt,isAllday,locationTxt,contextCode)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }

    fun editCalendarTodoAPI(bearerToken: String,title:String, bodyText: String,dateTxt: String,courseId: String,todoItemId:String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.getEditCalendarCanvasAPI(bearerToken,title,bodyText,dateTxt,courseId,todoItemId)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }

    /**
     * eventItemId comes second, right after the token, unlike editCalendarTodoAPI where the item
     * id is the last argument.
     */
    fun editCalendarEventAPI(bearerToken: String,eventItemId:String,title:String, bodyText: String,startDateTxt: String,endDateTxt: String,locationTxt: String,contextCode: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.getEditCalendarEventCanvasAPI(bearerToken,eventItemId,title,bodyText,startDateTxt,endDateTxt,locationTxt,contextCode)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }

    /**
     * courseId is nullable and is forwarded as is, so a null value reaches the repository
     * unchanged.
     */
    fun getMessagesListAPIByCourseId(bearerToken: String, scope: String,courseId:String?) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val loginBean = dataAccessRepository.getMessagesListCanvasAPIByCourseId(bearerToken,scope,courseId)
            emit(Resource.success(data = loginBean))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "error occured"))
            exception.printStackTrace()
        }
    }


}

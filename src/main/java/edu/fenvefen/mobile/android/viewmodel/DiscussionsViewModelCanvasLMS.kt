/*
 * Exposes Canvas discussion actions to the discussion screens as LiveData, with most actions in
 * two forms: a course form keyed by courseId and topicId, and a group form keyed by groupId and
 * groupTopicId. Most methods build a fresh liveData block on the IO dispatcher. That block emits
 * loading, then a Resource success with the repository result or an error with the exception
 * message. getCreateNewTopicCanvasAPI2 instead forwards a Flow that the repository builds, and the
 * three post* methods at the end emit the bare result or null, with no loading value. No state is
 * kept between calls, so ids and the token come in with every call.
 */
package edu.fenvefen.mobile.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.mindorks.framework.mvvm.utils.Resource
import edu.fenvefen.mobile.android.repository.DataAccessRepository
import edu.fenvefen.mobile.android.repository.model.CanvasDeleteDiscussionTopicBean
import edu.fenvefen.mobile.android.repository.model.CanvasNewDiscussionTopicBean
import edu.fenvefen.mobile.android.repository.model.DiscussionCanvasTopicBean
import edu.fenvefen.mobile.android.repository.model.DiscussionCreatePostCanvasBean
import edu.fenvefen.mobile.android.repository.model.DiscussionSingleTopicResponseBean
import edu.fenvefen.mobile.android.repository.model.DiscussionThreadCanvasBean
import kotlinx.coroutines.Dispatchers

/**
 * View model of the Canvas discussions (course and group topics, entries, replies, read and like
 * states). Each call returns a new LiveData that runs on the IO dispatcher once observed; the
 * methods map one to one onto [DataAccessRepository].
 */
class DiscussionsViewModelCanvasLMS(var dataAccessRepository: DataAccessRepository, application: Application) :
    AndroidViewModel(application) {

    /**
     * Saves an edited draft topic of a group discussion
     */
    fun createDraftNewGroupDiscussionTopicCanvasAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        titleTxt: String,
        bodyText: String,
        discussionType: String,
        allowLiking: Boolean,
        requireInitialPost: Boolean,
        published: Boolean
    ): LiveData<Resource<CanvasNewDiscussionTopicBean>> =
        liveData(Dispatchers.IO) {
            // Loading is emitted first so the composer can show progress. Observers then receive a
            // success or an error value.
            emit(Resource.loading(data = null))
            try {
                // All nine values are forwarded in the given order. The three Booleans are
                // positional, so swapping allowLiking and requireInitialPost at a call site still
                // compiles but sends the wrong settings.
                dataAccessRepository.createDraftCanvasGroupDiscussionNewTopicAPI(token, groupId, groupTopicId, titleTxt, bodyText, discussionType, allowLiking, requireInitialPost, published)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Saves an edited draft topic of a course discussion
     */
    fun createDraftNewTopicCanvasAPI(
        token: String,
        courseId: String,
        topicId: String,
        titleTxt: String,
        bodyText: String,
        discussionType: String,
        allowLiking: Boolean,
        requireInitialPost: Boolean,
        published: Boolean
    ): LiveData<Resource<CanvasNewDiscussionTopicBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // The call has the same shape as the group variant above, with courseId and
                // topicId in place of groupId and groupTopicId. The Boolean order rule applies
                // here too.
                dataAccessRepository.createDraftCanvasNewTopicAPI(token, courseId, topicId, titleTxt, bodyText, discussionType, allowLiking, requireInitialPost, published)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                // A failed save emits an error with the exception message, or the fixed text when
                // the message is null. The view model keeps no copy of the draft, so the screen
                // must hold the text in order to retry.
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Deletes an entry of a course topic; the raw response carries only the status
     */
    fun deleteDiscussionEntryCanvasAPI(
        token: String,
        courseId: String,
        topicId: String,
        entryId: String
    ) =
        liveData(Dispatchers.IO) {
            // This is a delete. If the screen stops observing for longer than the liveData timeout
            // before the block ends, the block is cancelled and re-run on the next observation,
            // which sends the request again.
            emit(Resource.loading(data = null))
            try {
                // No return type is declared, so the LiveData's value type follows the return type
                // of the repository's deleteDiscussionEntryAPI.
                dataAccessRepository.deleteDiscussionEntryAPI(token, courseId, topicId, entryId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Deletes a course topic
     */
    fun deleteDiscussionTopicCanvasAPI(
        token: String,
        courseId: String,
        topicId: String
    ): LiveData<Resource<CanvasDeleteDiscussionTopicBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // Deleting a topic is a separate request from deleting its entries. This call
                // returns a typed CanvasDeleteDiscussionTopicBean rather than a raw response.
                dataAccessRepository.deleteDiscussionTopicAPI(token, courseId, topicId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Deletes an entry of a group topic; the raw response carries only the status
     */
    fun deleteGroupDiscussionEntryCanvasAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        entryId: String
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                dataAccessRepository.deleteGroupDiscussionEntryAPI(token, groupId, groupTopicId, entryId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Deletes a group topic
     */
    fun deleteGroupDiscussionTopicCanvasAPI(
        token: String,
        groupId: String,
        groupTopicId: String
    ): LiveData<Resource<CanvasDeleteDiscussionTopicBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // The result has the same bean type as deleteDiscussionTopicCanvasAPI, so a single
                // observer can handle course and group topic deletes.
                dataAccessRepository.deleteGroupDiscussionTopicAPI(token, groupId, groupTopicId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Saves the edited message of an entry of a course topic
     */
    fun getCreateEditPostReplyCanvasAPI(
        token: String,
        courseId: String,
        topicId: String,
        threadId: String,
        bodyText: String
    ): LiveData<Resource<CanvasEditReplyResponseBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // threadId is the entry being edited, and bodyText is its full new message. Both
                // are forwarded unchanged, with no check for empty text.
                dataAccessRepository.getCreateCanvasEditPostReplyAPI(token, courseId, topicId, threadId, bodyText)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Saves the edited message of an entry of a group topic
     */
    fun getCreateGroupDiscussionEditPostReplyCanvasAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        threadId: String,
        bodyText: String
    ): LiveData<Resource<CanvasEditReplyResponseBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // This variant passes the repository result straight to emit instead of going
                // through also. Observers still see loading, then success or error.
                emit(Resource.success(data = dataAccessRepository.getCreateGroupDiscussionCanvasEditPostReplyAPI(token, groupId, groupTopicId, threadId, bodyText)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Posts a new entry to a group topic
     */
    fun getCreateGroupDiscussionPostEntryCanvasAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        bodyText: String
    ): LiveData<Resource<DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // This calls the same repository method as postEntryAtGroupList, wrapped in
                // Resource with loading and error values. getCreateGroupPostEntryCanvasAPI calls a
                // different repository method.
                dataAccessRepository.getCreateGroupDiscussionCanvasPostEntryAPI(token, groupId, groupTopicId, bodyText)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Posts a reply to an entry of a group topic
     */
    fun getCreateGroupDiscussionPostReplyCanvasAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        threadId: String,
        bodyText: String
    ): LiveData<Resource<DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // This is the same repository method that postReplyAtGroupList uses. This version
                // adds the loading value and reports failures as an error message instead of null.
                dataAccessRepository.getCreateGroupDiscussionCanvasPostReplyAPI(token, groupId, groupTopicId, threadId, bodyText)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Posts a new entry to a group topic (group post composer)
     */
    fun getCreateGroupPostEntryCanvasAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        bodyText: String
    ): LiveData<Resource<DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // This calls getCreateCanvasGroupPostEntryAPI, which is a different repository
                // method from the one used by getCreateGroupDiscussionPostEntryCanvasAPI, although
                // both take the same four arguments.
                dataAccessRepository.getCreateCanvasGroupPostEntryAPI(token, groupId, groupTopicId, bodyText)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Posts a new entry to a course topic
     */
    fun getCreatePostEntryCanvasAPI(
        token: String,
        courseId: String,
        topicId: String,
        bodyText: String
    ): LiveData<Resource<DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // bodyText is forwarded as given. Empty text is not rejected here, so any such
                // check must happen before this call.
                dataAccessRepository.getCreateCanvasPostEntryAPI(token, courseId, topicId, bodyText)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Posts a reply to an entry of a course topic
     */
    fun getCreatePostReplyCanvasAPI(
        token: String,
        courseId: String,
        topicId: String,
        threadId: String,
        bodyText: String
    ): LiveData<Resource<DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // threadId is the entry being replied to. The created reply comes back as a single
                // DiscussionCreatePostCanvasBeanItem.
                dataAccessRepository.getCreateCanvasPostReplyAPI(token, courseId, topicId, threadId, bodyText)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Marks every entry of a course topic read, with the forced read state
     */
    fun getDiscussionAllEntriesForcedReadAPI(
        token: String,
        courseId: String,
        topicId: String,
        forcedEntry: Boolean
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // forcedEntry is forwarded unchanged. getDiscussionAllEntriesReadAPI is the
                // variant that sends no forced flag.
                dataAccessRepository.getDiscussionAllEntriesForcedReadAPI(token, courseId, topicId, forcedEntry)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Marks every entry of a course topic read
     */
    fun getDiscussionAllEntriesReadAPI(
        token: String,
        courseId: String,
        topicId: String
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // Only the token, course id and topic id are sent, and the LiveData type follows
                // the repository's return type.
                dataAccessRepository.getDiscussionAllEntriesReadAPI(token, courseId, topicId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Marks every entry of a course topic unread
     */
    fun getDiscussionAllEntriesUnReadAPI(
        token: String,
        courseId: String,
        topicId: String,
        forcedEntry: Boolean
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // The unread call also takes forcedEntry and forwards it unchanged, just like the
                // forced read variant.
                dataAccessRepository.getDiscussionAllEntriesUnReadAPI(token, courseId, topicId, forcedEntry)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Marks one entry of a course topic read
     */
    fun getDiscussionEntryReadAPI(
        token: String,
        courseId: String,
        topicId: String,
        entryId: String,
        forcedEntry: Boolean
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // entryId selects a single entry. The all-entries methods above take no entry id.
                dataAccessRepository.getDiscussionEntryReadAPI(token, courseId, topicId, entryId, forcedEntry)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Likes ("1") or unlikes ("0") an entry of a course topic
     */
    fun getDiscussionRateEntryAPI(
        token: String,
        courseId: String,
        topicId: String,
        entryId: String,
        rating: String
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // rating is forwarded unchanged as a String, so the caller must supply the exact
                // value.
                dataAccessRepository.getDiscussionRateEntryAPI(token, courseId, topicId, entryId, rating)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Full thread view (entries, replies, participants) of a course topic
     */
    fun getDiscussionThreadAPI(
        token: String,
        courseId: String,
        topicId: String
    ): LiveData<Resource<DiscussionThreadCanvasBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // The thread view and the single topic below are separate requests. A screen that
                // shows both observes two LiveData values, which can arrive in either order.
                dataAccessRepository.getDiscussionThreadAPI(token, courseId, topicId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * The topic itself (message, permissions) of a course discussion
     */
    fun getDiscussionThreadSingleTopicAPI(
        token: String,
        courseId: String,
        topicId: String
    ): LiveData<Resource<DiscussionSingleTopicResponseBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // The returned topic is emitted as is. The view model does not read its
                // permissions.
                dataAccessRepository.getDiscussionThreadSingleTopicAPI(token, courseId, topicId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Marks one entry of a course topic unread
     */
    fun getDiscussionThreadUnReadAPI(
        token: String,
        courseId: String,
        topicId: String,
        entryId: String,
        forcedEntry: Boolean
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // The arguments are the same as in getDiscussionEntryReadAPI. The two methods
                // differ only in the repository call they make.
                dataAccessRepository.getDiscussionThreadUnReadAPI(token, courseId, topicId, entryId, forcedEntry)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Topics of the course; the include[] values and the page size are passed as given
     */
    fun getDiscussionTopicAPI(
        token: String,
        courseId: String,
        allDates: String,
        sections: String,
        overrides: String,
        sectionsUserCount: String,
        pageCount: String
    ): LiveData<Resource<DiscussionCanvasTopicBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // All seven arguments are Strings passed by position. Swapping allDates and
                // sections at a call site compiles and sends the values to the wrong parameters.
                dataAccessRepository.getDiscussionTopicCanvasAPI(token, courseId, allDates, sections, overrides, sectionsUserCount, pageCount)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Marks every entry of a group topic read, with the forced read state
     */
    fun getGroupDiscussionAllEntriesForcedReadAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        forcedEntry: Boolean
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // This is the group counterpart of getDiscussionAllEntriesForcedReadAPI, with
                // groupId and groupTopicId in place of the course ids.
                dataAccessRepository.getGroupDiscussionAllEntriesForcedReadAPI(token, groupId, groupTopicId, forcedEntry)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Marks every entry of a group topic read
     */
    fun getGroupDiscussionAllEntriesReadAPI(
        token: String,
        groupId: String,
        groupTopicId: String
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // No forced flag is sent, matching the course method
                // getDiscussionAllEntriesReadAPI.
                dataAccessRepository.getGroupDiscussionAllEntriesReadAPI(token, groupId, groupTopicId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Marks every entry of a group topic unread
     */
    fun getGroupDiscussionAllEntriesUnReadAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        forcedEntry: Boolean
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // forcedEntry is forwarded unchanged, as in the course unread method.
                dataAccessRepository.getGroupDiscussionAllEntriesUnReadAPI(token, groupId, groupTopicId, forcedEntry)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Marks one entry of a group topic read
     */
    fun getGroupDiscussionEntryReadAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        entryId: String,
        forcedEntry: Boolean
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // entryId selects a single entry of the group topic. forcedEntry is forwarded
                // unchanged.
                dataAccessRepository.getGroupDiscussionEntryReadAPI(token, groupId, groupTopicId, entryId, forcedEntry)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Likes ("1") or unlikes ("0") an entry of a group topic
     */
    fun getGroupDiscussionRateEntryAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        entryId: String,
        rating: String
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // This is the group counterpart of getDiscussionRateEntryAPI, and rating is
                // forwarded in the same way.
                dataAccessRepository.getGroupDiscussionRateEntryAPI(token, groupId, groupTopicId, entryId, rating)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Full thread view of a group topic; the topic id comes before the group id
     */
    fun getGroupDiscussionThreadAPI(
        token: String,
        topicId: String,
        groupId: String
    ): LiveData<Resource<DiscussionThreadCanvasBean>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // Both ids are Strings, so passing groupId first still compiles and sends the two
                // ids swapped. The repository receives them in exactly this order.
                dataAccessRepository.getGroupDiscussionThreadAPI(token, topicId, groupId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Marks one entry of a group topic read (no forced read state)
     */
    fun getGroupDiscussionThreadReadAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        entryId: String
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // Unlike getGroupDiscussionEntryReadAPI, no forcedEntry is passed.
                dataAccessRepository.getGroupDiscussionThreadReadAPI(token, groupId, groupTopicId, entryId)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }

    /**
     * Marks one entry of a group topic unread
     */
    fun getGroupDiscussionThreadUnReadAPI(
        token: String,
        groupId: String,
        groupTopicId: String,
        entryId: String,
        forcedEntry: Boolean
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // This mirrors getGroupDiscussionEntryReadAPI with the same five arguments, sent
                // to the unread call.
                dataAccessRepository.getGroupDiscussionThreadUnReadAPI(token, groupId, groupTopicId, entryId, forcedEntry)
                    .also {
                        emit(Resource.success(data = it))
                    }
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "error occured"))
                exception.printStackTrace()
            }
        }


    /**
     * Creates a course topic. Every state comes from the repository flow, so no loading or error
     * is added here.
     */
    fun getCreateNewTopicCanvasAPI2(
        token: String,
        courseId: String,
        titleTxt: String,
        bodyText: String,
        discussionType: String,
        allowLiking: Boolean,
        requireInitialPost: Boolean,
        published: Boolean
    ): LiveData<Resource<CanvasNewDiscussionTopicBean>> =
        liveData(Dispatchers.IO) {
            // emitSource attaches the LiveData made from the repository Flow and forwards each
            // value it produces. The source stays attached after the block returns, and asLiveData
            // collects the Flow only while the LiveData is active.
            emitSource(
                dataAccessRepository.getCreateCanvasNewTopicAPI2(
                    token, courseId, titleTxt, bodyText, discussionType, allowLiking, requireInitialPost, published
                ).asLiveData()
            )
        }

    /**
     * Creates a topic in a group. Unlike the methods above, the LiveData carries the created topic
     * itself: one value, null when the request failed.
     */
    fun postGroupDiscussionTopic(
        token: String,
        groupId: String,
        titleTxt: String,
        bodyText: String,
        published: Boolean
    ): LiveData<CanvasNewDiscussionTopicBean?> =
        liveData(Dispatchers.IO) {
            // No loading value is emitted here. A failure carries no message, so the screen only
            // sees null and the details reach only the log.
            try {
                // Only the title, body and published flag are sent. Unlike the draft methods,
                // there is no discussion type, liking or initial-post setting.
                emit(dataAccessRepository.createGroupDiscussionCanvasNewTopicAPI(token, groupId, titleTxt, bodyText, published))
            } catch (exception: Exception) {
                emit(null)
                exception.printStackTrace()
            }
        }

    /**
     * Posts a new entry to a group topic. The LiveData carries the created entry itself: one
     * value, null when the request failed.
     */
    fun postEntryAtGroupList(
        token: String,
        groupId: String,
        groupTopicId: String,
        bodyText: String
    ): LiveData<DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem?> =
        liveData(Dispatchers.IO) {
            try {
                // This is the same repository call as getCreateGroupDiscussionPostEntryCanvasAPI,
                // without the Resource wrapper.
                emit(dataAccessRepository.getCreateGroupDiscussionCanvasPostEntryAPI(token, groupId, groupTopicId, bodyText))
            } catch (exception: Exception) {
                emit(null)
                // The stack trace is printed after null is emitted, so the exception's details
                // appear only in the log.
                exception.printStackTrace()
            }
        }

    /**
     * Posts a reply to an entry of a group topic. The LiveData carries the created reply itself:
     * one value, null when the request failed.
     */
    fun postReplyAtGroupList(
        token: String,
        groupId: String,
        groupTopicId: String,
        threadId: String,
        bodyText: String
    ): LiveData<DiscussionCreatePostCanvasBean.DiscussionCreatePostCanvasBeanItem?> =
        liveData(Dispatchers.IO) {
            try {
                // This is the same repository call as getCreateGroupDiscussionPostReplyCanvasAPI.
                // The observer gets the created reply itself, with no loading value first.
                emit(dataAccessRepository.getCreateGroupDiscussionCanvasPostReplyAPI(token, groupId, groupTopicId, threadId, bodyText))
            } catch (exception: Exception) {
                // Any exception turns into a single null value. Observers must treat null as
                // failure, because no error message is carried.
                emit(null)
                exception.printStackTrace()
            }
        }
}

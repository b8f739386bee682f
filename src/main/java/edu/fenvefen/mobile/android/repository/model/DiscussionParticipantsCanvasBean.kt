package edu.fenvefen.mobile.android.repository.model

/** A participant of a discussion thread, as listed in DiscussionThreadCanvasBean. */
typealias DiscussionParticipantsCanvasBean = DiscussionThreadCanvasBean.Participant

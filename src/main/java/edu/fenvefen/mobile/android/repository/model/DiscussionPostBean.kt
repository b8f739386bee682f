package edu.fenvefen.mobile.android.repository.model

/** Post holder of the discussion screens; none of its members is read. */
class DiscussionPostBean

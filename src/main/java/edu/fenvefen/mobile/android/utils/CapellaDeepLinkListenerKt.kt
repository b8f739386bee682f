/*
 * Holds the latest Canvas link's ids, written by onDeepLink and read by launchDeepLink.
 */
@file:JvmName("CapellaDeepLinkListenerKt")

package edu.fenvefen.mobile.android.utils

var canvasCourseId: String = ""
var discussionTopicsId: String = ""
var messageId: String = ""
var topicId: String = ""
var parentId: String = ""
var canvasAssignmentId: String = ""

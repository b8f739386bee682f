package edu.fenvefen.mobile.android.adapters

/**
 * The confirmation callback of an attachment link in the other-grades list: once the user
 * confirms leaving the app, the attachment opens in a browser.
 */
typealias CanvasOtherGradesAdapterCallback = AttachmentEventListener

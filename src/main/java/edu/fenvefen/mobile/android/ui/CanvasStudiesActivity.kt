package edu.fenvefen.mobile.android.ui

/**
 * The course's Studies screen under its other name: the study pages screen itself (same layout,
 * extras and Studies title), whose toolbar header starts the pages again.
 */
class CanvasStudiesActivity : CanvasStudiesPagesActivity()

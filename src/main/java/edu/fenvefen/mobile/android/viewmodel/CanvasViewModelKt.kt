package edu.fenvefen.mobile.android.viewmodel

import edu.fenvefen.mobile.android.repository.model.AssignmentListCanvasLMS
import java.util.ArrayList

/**
 * Top-level property: one list shared by every caller in the process.
 */
var assignmentItems: ArrayList<AssignmentListCanvasLMS.AssignmentListLMSItem> = ArrayList()

/*
 * Connects this app's layout resource ids to the binding classes that are built over inflated
 * views. A call to getDataBinder turns an R.layout id into a local code from 1 to 70 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the exact string expected
 * for that layout, and only then constructs the matching binding. getLayoutId goes the other way,
 * from a tag string back to the R.layout id, through InnerLayoutIdLookup. convertBrIdToString
 * reads InnerBrLookup, and collectDependencies hands back one further mapper for the base
 * adapters. All shared state lives in static tables filled once in static initializers, so the two
 * lookup tables and the switch cases must be edited together.
 */
package edu.fenvefen.mobile.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.databinding.ActivityAnnouncementsBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityAnnouncementsDetailBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityAnnouncementsDetailCanvasBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityAssessmentAttemptsDetailBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityAssignmentsBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCalendarCourseFilterBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCalendarEditTodoBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCalenderBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCampusBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCampusDetailBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasAssignmentDetailsLayoutBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasAssignmentGradesDetailBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasAssignmentSubmissionLayoutBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasAssignmentTextSubmissionLayoutBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasCalendarEventDetailsBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasCalendarTodoDetailsBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasClassmatesBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasCourseMenuBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasGradeAssignmentsBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasGradesFacultyBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasInAppBrowserBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasLoginInAppBrowserBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasModulesBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasStudyBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasSubmissionRubricLayoutBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasUserListBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCanvasWebDetailBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityClassmateDetailBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityClassmatesBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCommonDetailBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCommonWebviewBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCommonWebviewCanvasDetailBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCoursesBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityCoursesCanvasBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityDiscussionThreadCanvasBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityDiscussionTopicCanvasBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityDrawerBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityEditCalendarEventsBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityGradesBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityLoginBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityMessageDetailsCanvasBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityMessagesBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityModuleListItemsBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityModulesCanvasBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityNewCalendarEventsBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityNewCalendarTodoBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityNewDiscussionTopicBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityNewEntryCanvasBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityNewEntryFacultyCanvasBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityNewMessageBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityNewThreadBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityPostDetailBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityReplyMessageBindingImpl;
import edu.fenvefen.mobile.android.databinding.ActivityTodoCanvasBindingImpl;
import edu.fenvefen.mobile.android.databinding.CanvasActivityGradesAndStatusBindingImpl;
import edu.fenvefen.mobile.android.databinding.CanvasReceipientListLayoutBindingImpl;
import edu.fenvefen.mobile.android.databinding.CanvasReceipientsLayoutBindingImpl;
import edu.fenvefen.mobile.android.databinding.CanvasUsersLayoutBindingImpl;
import edu.fenvefen.mobile.android.databinding.ReceipentItemLayoutBindingImpl;
import edu.fenvefen.mobile.android.databinding.ToolbarAnnouncementBindingImpl;
import edu.fenvefen.mobile.android.databinding.ToolbarBindingImpl;
import edu.fenvefen.mobile.android.databinding.ToolbarCalendarCanvasBindingImpl;
import edu.fenvefen.mobile.android.databinding.ToolbarDiscussionCanvasBindingImpl;
import edu.fenvefen.mobile.android.databinding.ToolbarDrawerBindingImpl;
import edu.fenvefen.mobile.android.databinding.ToolbarGenericBindingImpl;
import edu.fenvefen.mobile.android.databinding.ToolbarGenericCalendarEventBindingImpl;
import edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasBindingImpl;
import edu.fenvefen.mobile.android.databinding.ToolbarGenericCanvasLoginBindingImpl;
import edu.fenvefen.mobile.android.databinding.ToolbarGenericModulesBindingImpl;
import edu.fenvefen.mobile.android.databinding.ToolbarMessagesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables declared here and in the two
 * nested classes. Instances can therefore be created freely. A layout appears here only if it has
 * an entry in INTERNAL_LAYOUT_ID_LOOKUP, a LAYOUT_ constant, a switch case in the single-view
 * getDataBinder and a tag entry in InnerLayoutIdLookup. Adding a layout to one of these places
 * without the others leaves it unreachable from one direction: for example, a missing switch case
 * makes getDataBinder return null even though the table knows the id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The LAYOUT_ constants are local codes that run without gaps from 1 to 70, in alphabetical
   * order of layout name. Zero is never used as a code, because SparseIntArray.get returns 0 for a
   * key it does not hold. getDataBinder relies on this: a lookup result of 0 means the layout id
   * is not one of these. A new constant must take a fresh value above 0 and must not reuse one
   * already taken, or two layouts would share a switch case.
   */
  private static final int LAYOUT_ACTIVITYANNOUNCEMENTS = 1;

  private static final int LAYOUT_ACTIVITYANNOUNCEMENTSDETAIL = 2;

  private static final int LAYOUT_ACTIVITYANNOUNCEMENTSDETAILCANVAS = 3;

  private static final int LAYOUT_ACTIVITYASSESSMENTATTEMPTSDETAIL = 4;

  private static final int LAYOUT_ACTIVITYASSIGNMENTS = 5;

  private static final int LAYOUT_ACTIVITYCALENDARCOURSEFILTER = 6;

  private static final int LAYOUT_ACTIVITYCALENDAREDITTODO = 7;

  /**
   * The constant keeps the spelling of the layout resource activity_calender exactly as it stands.
   * The R.layout field, the tag string "layout/activity_calender_0" and the binding class name all
   * use the same spelling, so renaming one of them without the others breaks the lookup.
   */
  private static final int LAYOUT_ACTIVITYCALENDER = 8;

  private static final int LAYOUT_ACTIVITYCAMPUS = 9;

  /**
   * Codes 9 and 10 are separate layouts that share a prefix. The tag check in getDataBinder
   * compares whole strings, so a view tagged "layout/activity_campus_0" never builds the detail
   * binding, and a detail-tagged view never builds the plain one.
   */
  private static final int LAYOUT_ACTIVITYCAMPUSDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCANVASASSIGNMENTDETAILSLAYOUT = 11;

  private static final int LAYOUT_ACTIVITYCANVASASSIGNMENTGRADESDETAIL = 12;

  private static final int LAYOUT_ACTIVITYCANVASASSIGNMENTSUBMISSIONLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYCANVASASSIGNMENTTEXTSUBMISSIONLAYOUT = 14;

  private static final int LAYOUT_ACTIVITYCANVASCALENDAREVENTDETAILS = 15;

  private static final int LAYOUT_ACTIVITYCANVASCALENDARTODODETAILS = 16;

  private static final int LAYOUT_ACTIVITYCANVASCLASSMATES = 17;

  private static final int LAYOUT_ACTIVITYCANVASCOURSEMENU = 18;

  private static final int LAYOUT_ACTIVITYCANVASGRADEASSIGNMENTS = 19;

  private static final int LAYOUT_ACTIVITYCANVASGRADESFACULTY = 20;

  private static final int LAYOUT_ACTIVITYCANVASINAPPBROWSER = 21;

  private static final int LAYOUT_ACTIVITYCANVASLOGININAPPBROWSER = 22;

  private static final int LAYOUT_ACTIVITYCANVASMODULES = 23;

  private static final int LAYOUT_ACTIVITYCANVASSTUDY = 24;

  private static final int LAYOUT_ACTIVITYCANVASSUBMISSIONRUBRICLAYOUT = 25;

  private static final int LAYOUT_ACTIVITYCANVASUSERLIST = 26;

  private static final int LAYOUT_ACTIVITYCANVASWEBDETAIL = 27;

  private static final int LAYOUT_ACTIVITYCLASSMATEDETAIL = 28;

  private static final int LAYOUT_ACTIVITYCLASSMATES = 29;

  private static final int LAYOUT_ACTIVITYCOMMONDETAIL = 30;

  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 31;

  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEWCANVASDETAIL = 32;

  private static final int LAYOUT_ACTIVITYCOURSES = 33;

  private static final int LAYOUT_ACTIVITYCOURSESCANVAS = 34;

  private static final int LAYOUT_ACTIVITYDISCUSSIONTHREADCANVAS = 35;

  private static final int LAYOUT_ACTIVITYDISCUSSIONTOPICCANVAS = 36;

  private static final int LAYOUT_ACTIVITYDRAWER = 37;

  private static final int LAYOUT_ACTIVITYEDITCALENDAREVENTS = 38;

  private static final int LAYOUT_ACTIVITYGRADES = 39;

  private static final int LAYOUT_ACTIVITYLOGIN = 40;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAILSCANVAS = 41;

  private static final int LAYOUT_ACTIVITYMESSAGES = 42;

  private static final int LAYOUT_ACTIVITYMODULELISTITEMS = 43;

  private static final int LAYOUT_ACTIVITYMODULESCANVAS = 44;

  private static final int LAYOUT_ACTIVITYNEWCALENDAREVENTS = 45;

  private static final int LAYOUT_ACTIVITYNEWCALENDARTODO = 46;

  private static final int LAYOUT_ACTIVITYNEWDISCUSSIONTOPIC = 47;

  private static final int LAYOUT_ACTIVITYNEWENTRYCANVAS = 48;

  private static final int LAYOUT_ACTIVITYNEWENTRYFACULTYCANVAS = 49;

  private static final int LAYOUT_ACTIVITYNEWMESSAGE = 50;

  private static final int LAYOUT_ACTIVITYNEWTHREAD = 51;

  private static final int LAYOUT_ACTIVITYPOSTDETAIL = 52;

  private static final int LAYOUT_ACTIVITYREPLYMESSAGE = 53;

  private static final int LAYOUT_ACTIVITYTODOCANVAS = 54;

  /**
   * Code 55 is the first constant whose layout name does not start with activity_. Alphabetical
   * order in the resource names is the only reason it sits after the activity_ group; the
   * numbering itself carries no other meaning.
   */
  private static final int LAYOUT_CANVASACTIVITYGRADESANDSTATUS = 55;

  private static final int LAYOUT_CANVASRECEIPIENTLISTLAYOUT = 56;

  /**
   * Codes 56 and 57 name two different layouts, canvas_receipient_list_layout and
   * canvas_receipients_layout. Their tag strings differ, and each maps to its own binding class.
   * They must not be merged when one of them is edited.
   */
  private static final int LAYOUT_CANVASRECEIPIENTSLAYOUT = 57;

  private static final int LAYOUT_CANVASUSERSLAYOUT = 58;

  /**
   * The name follows the resource receipent_item_layout exactly as spelled there. It has to match
   * the R.layout field, the tag "layout/receipent_item_layout_0" and the
   * ReceipentItemLayoutBindingImpl class.
   */
  private static final int LAYOUT_RECEIPENTITEMLAYOUT = 59;

  /**
   * Codes 60 to 70 cover the toolbar layouts. LAYOUT_TOOLBAR comes first because "toolbar" sorts
   * before every longer name that begins with it. Each of these layouts has its own full tag
   * string, so the plain toolbar binding is chosen only when the tag is exactly
   * "layout/toolbar_0".
   */
  private static final int LAYOUT_TOOLBAR = 60;

  private static final int LAYOUT_TOOLBARANNOUNCEMENT = 61;

  private static final int LAYOUT_TOOLBARCALENDARCANVAS = 62;

  private static final int LAYOUT_TOOLBARDISCUSSIONCANVAS = 63;

  private static final int LAYOUT_TOOLBARDRAWER = 64;

  private static final int LAYOUT_TOOLBARGENERIC = 65;

  private static final int LAYOUT_TOOLBARGENERICCALENDAREVENT = 66;

  private static final int LAYOUT_TOOLBARGENERICCANVAS = 67;

  private static final int LAYOUT_TOOLBARGENERICCANVASLOGIN = 68;

  private static final int LAYOUT_TOOLBARGENERICMODULES = 69;

  /**
   * Code 70 is the highest local code. It equals the capacity hint passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and the hint passed to the InnerLayoutIdLookup HashMap. These hints
   * only size the starting storage: adding a 71st layout still works, but both hints would no
   * longer match the count.
   */
  private static final int LAYOUT_TOOLBARMESSAGES = 70;

  /**
   * Maps each R.layout id in this module to its local code. It is filled once by the static block
   * below, before any method can run. The field is public and mutable, so any put made from
   * elsewhere would change which layouts getDataBinder recognises. A lookup for a layout id that
   * was never added returns 0, and that is the value getDataBinder treats as "not handled here".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Each put uses a distinct R.layout field as its key, so no entry overwrites another, and the
    // order of the puts has no effect on lookups. As a worked case, after this block
    // INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_announcements) returns 1, which selects the
    // first switch case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_announcements, LAYOUT_ACTIVITYANNOUNCEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_announcements_detail, LAYOUT_ACTIVITYANNOUNCEMENTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_announcements_detail_canvas, LAYOUT_ACTIVITYANNOUNCEMENTSDETAILCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assessment_attempts_detail, LAYOUT_ACTIVITYASSESSMENTATTEMPTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assignments, LAYOUT_ACTIVITYASSIGNMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_course_filter, LAYOUT_ACTIVITYCALENDARCOURSEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_edit_todo, LAYOUT_ACTIVITYCALENDAREDITTODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calender, LAYOUT_ACTIVITYCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_campus, LAYOUT_ACTIVITYCAMPUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_campus_detail, LAYOUT_ACTIVITYCAMPUSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_assignment_details_layout, LAYOUT_ACTIVITYCANVASASSIGNMENTDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_assignment_grades_detail, LAYOUT_ACTIVITYCANVASASSIGNMENTGRADESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_assignment_submission_layout, LAYOUT_ACTIVITYCANVASASSIGNMENTSUBMISSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_assignment_text_submission_layout, LAYOUT_ACTIVITYCANVASASSIGNMENTTEXTSUBMISSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_calendar_event_details, LAYOUT_ACTIVITYCANVASCALENDAREVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_calendar_todo_details, LAYOUT_ACTIVITYCANVASCALENDARTODODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_classmates, LAYOUT_ACTIVITYCANVASCLASSMATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_course_menu, LAYOUT_ACTIVITYCANVASCOURSEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_grade_assignments, LAYOUT_ACTIVITYCANVASGRADEASSIGNMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_grades_faculty, LAYOUT_ACTIVITYCANVASGRADESFACULTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_in_app_browser, LAYOUT_ACTIVITYCANVASINAPPBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_login_in_app_browser, LAYOUT_ACTIVITYCANVASLOGININAPPBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_modules, LAYOUT_ACTIVITYCANVASMODULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_study, LAYOUT_ACTIVITYCANVASSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_submission_rubric_layout, LAYOUT_ACTIVITYCANVASSUBMISSIONRUBRICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_user_list, LAYOUT_ACTIVITYCANVASUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canvas_web_detail, LAYOUT_ACTIVITYCANVASWEBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classmate_detail, LAYOUT_ACTIVITYCLASSMATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classmates, LAYOUT_ACTIVITYCLASSMATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_detail, LAYOUT_ACTIVITYCOMMONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_webview, LAYOUT_ACTIVITYCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_webview_canvas_detail, LAYOUT_ACTIVITYCOMMONWEBVIEWCANVASDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courses, LAYOUT_ACTIVITYCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courses_canvas, LAYOUT_ACTIVITYCOURSESCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discussion_thread_canvas, LAYOUT_ACTIVITYDISCUSSIONTHREADCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discussion_topic_canvas, LAYOUT_ACTIVITYDISCUSSIONTOPICCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawer, LAYOUT_ACTIVITYDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_calendar_events, LAYOUT_ACTIVITYEDITCALENDAREVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grades, LAYOUT_ACTIVITYGRADES);
    // This entry links R.layout.activity_login to code 40. getDataBinder then expects the tag
    // "layout/activity_login_0" and builds ActivityLoginBindingImpl, which is the path traced in
    // the comment on the switch below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_details_canvas, LAYOUT_ACTIVITYMESSAGEDETAILSCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messages, LAYOUT_ACTIVITYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_module_list_items, LAYOUT_ACTIVITYMODULELISTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modules_canvas, LAYOUT_ACTIVITYMODULESCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_calendar_events, LAYOUT_ACTIVITYNEWCALENDAREVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_calendar_todo, LAYOUT_ACTIVITYNEWCALENDARTODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_discussion_topic, LAYOUT_ACTIVITYNEWDISCUSSIONTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_entry_canvas, LAYOUT_ACTIVITYNEWENTRYCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_entry_faculty_canvas, LAYOUT_ACTIVITYNEWENTRYFACULTYCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_message, LAYOUT_ACTIVITYNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_thread, LAYOUT_ACTIVITYNEWTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_detail, LAYOUT_ACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reply_message, LAYOUT_ACTIVITYREPLYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo_canvas, LAYOUT_ACTIVITYTODOCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canvas_activity_grades_and_status, LAYOUT_CANVASACTIVITYGRADESANDSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canvas_receipient_list_layout, LAYOUT_CANVASRECEIPIENTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canvas_receipients_layout, LAYOUT_CANVASRECEIPIENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canvas_users_layout, LAYOUT_CANVASUSERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipent_item_layout, LAYOUT_RECEIPENTITEMLAYOUT);
    // R.layout.toolbar maps to 60, the first of the toolbar codes. The toolbar_ entries that
    // follow each need their own put, because the table matches whole resource ids and never
    // shares entries by name prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_announcement, LAYOUT_TOOLBARANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_calendar_canvas, LAYOUT_TOOLBARCALENDARCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_discussion_canvas, LAYOUT_TOOLBARDISCUSSIONCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_drawer, LAYOUT_TOOLBARDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_generic, LAYOUT_TOOLBARGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_generic_calendar_event, LAYOUT_TOOLBARGENERICCALENDAREVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_generic_canvas, LAYOUT_TOOLBARGENERICCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_generic_canvas_login, LAYOUT_TOOLBARGENERICCANVASLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_generic_modules, LAYOUT_TOOLBARGENERICMODULES);
    // This is the last of the 70 puts. Any layout added later needs a put here, a constant above,
    // a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_messages, LAYOUT_TOOLBARMESSAGES);
  }

  /**
   * Builds the binding for one inflated root view. It returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, which leaves the layout to another mapper. For a known layout it
   * never returns null: it either constructs the binding or throws. A null tag raises a plain
   * RuntimeException. A tag that is present but different from the layout's expected string raises
   * IllegalArgumentException, and the message carries the layout name and the tag that was
   * received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the table gives 0 here rather than an exception. That default
    // is what makes the next test work as a membership check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All local codes are 1 or greater, so this test passes only for layouts listed in the static
    // block. Every other id, including 0 and negative values, skips the whole block and reaches
    // the final return of null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in, which the rest of this method treats as the
      // layout's root. It is read once and kept in a local, so every comparison in the switch sees
      // the same value.
      final Object tag = view.getTag();
      // A recognised layout whose root has no tag fails here before any case runs. The
      // RuntimeException used is unchecked, so callers are not forced to catch it, and it stops
      // inflation of that view at this point.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Dispatches on the local code and constructs the binding class that matches it. Worked
      // case: layoutId R.layout.activity_login gives code 40. Case LAYOUT_ACTIVITYLOGIN then
      // requires the tag to equal "layout/activity_login_0" and returns new
      // ActivityLoginBindingImpl(component, view). Any other tag throws IllegalArgumentException.
      // There is one case for each of the 70 codes and no default branch.
      switch(localizedLayoutId) {
        // The pattern used by every case starts here. equals is called on the string literal, so a
        // tag that is not a String, or is a String with different text, simply fails the test
        // instead of raising ClassCastException. The method then falls through to the throw below.
        // The component argument is passed through unchanged to the binding constructor.
        case  LAYOUT_ACTIVITYANNOUNCEMENTS: {
          if ("layout/activity_announcements_0".equals(tag)) {
            return new ActivityAnnouncementsBindingImpl(component, view);
          }
          // Reaching this line means the view carries a tag, but not the one expected for
          // activity_announcements. The message quotes the received tag, so a maintainer can see
          // which layout the view actually came from. The throw also means control never falls
          // through into the next case.
          throw new IllegalArgumentException("The tag for activity_announcements is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANNOUNCEMENTSDETAIL: {
          if ("layout/activity_announcements_detail_0".equals(tag)) {
            return new ActivityAnnouncementsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_announcements_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANNOUNCEMENTSDETAILCANVAS: {
          if ("layout/activity_announcements_detail_canvas_0".equals(tag)) {
            return new ActivityAnnouncementsDetailCanvasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_announcements_detail_canvas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSESSMENTATTEMPTSDETAIL: {
          if ("layout/activity_assessment_attempts_detail_0".equals(tag)) {
            return new ActivityAssessmentAttemptsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assessment_attempts_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSIGNMENTS: {
          if ("layout/activity_assignments_0".equals(tag)) {
            return new ActivityAssignmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assignments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDARCOURSEFILTER: {
          if ("layout/activity_calendar_course_filter_0".equals(tag)) {
            return new ActivityCalendarCourseFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_course_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDAREDITTODO: {
          if ("layout/activity_calendar_edit_todo_0".equals(tag)) {
            return new ActivityCalendarEditTodoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_edit_todo is invalid. Received: " + tag);
        }
        // The tag literal here uses the same spelling as the layout resource, "activity_calender".
        // Changing the spelling in only one of the constant, the table entry, this literal or
        // InnerLayoutIdLookup makes a valid view fail the check and throw.
        case  LAYOUT_ACTIVITYCALENDER: {
          if ("layout/activity_calender_0".equals(tag)) {
            return new ActivityCalenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calender is invalid. Received: " + tag);
        }
        // The comparison needs an exact match, so "layout/activity_campus_detail_0" does not
        // satisfy this case even though it begins with the same text. Only a tag equal to
        // "layout/activity_campus_0" builds ActivityCampusBindingImpl.
        case  LAYOUT_ACTIVITYCAMPUS: {
          if ("layout/activity_campus_0".equals(tag)) {
            return new ActivityCampusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_campus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMPUSDETAIL: {
          if ("layout/activity_campus_detail_0".equals(tag)) {
            return new ActivityCampusDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_campus_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASASSIGNMENTDETAILSLAYOUT: {
          if ("layout/activity_canvas_assignment_details_layout_0".equals(tag)) {
            return new ActivityCanvasAssignmentDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_assignment_details_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASASSIGNMENTGRADESDETAIL: {
          if ("layout/activity_canvas_assignment_grades_detail_0".equals(tag)) {
            return new ActivityCanvasAssignmentGradesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_assignment_grades_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASASSIGNMENTSUBMISSIONLAYOUT: {
          if ("layout/activity_canvas_assignment_submission_layout_0".equals(tag)) {
            return new ActivityCanvasAssignmentSubmissionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_assignment_submission_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASASSIGNMENTTEXTSUBMISSIONLAYOUT: {
          if ("layout/activity_canvas_assignment_text_submission_layout_0".equals(tag)) {
            return new ActivityCanvasAssignmentTextSubmissionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_assignment_text_submission_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASCALENDAREVENTDETAILS: {
          if ("layout/activity_canvas_calendar_event_details_0".equals(tag)) {
            return new ActivityCanvasCalendarEventDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_calendar_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASCALENDARTODODETAILS: {
          if ("layout/activity_canvas_calendar_todo_details_0".equals(tag)) {
            return new ActivityCanvasCalendarTodoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_calendar_todo_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASCLASSMATES: {
          if ("layout/activity_canvas_classmates_0".equals(tag)) {
            return new ActivityCanvasClassmatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_classmates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASCOURSEMENU: {
          if ("layout/activity_canvas_course_menu_0".equals(tag)) {
            return new ActivityCanvasCourseMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_course_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASGRADEASSIGNMENTS: {
          if ("layout/activity_canvas_grade_assignments_0".equals(tag)) {
            return new ActivityCanvasGradeAssignmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_grade_assignments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASGRADESFACULTY: {
          if ("layout/activity_canvas_grades_faculty_0".equals(tag)) {
            return new ActivityCanvasGradesFacultyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_grades_faculty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASINAPPBROWSER: {
          if ("layout/activity_canvas_in_app_browser_0".equals(tag)) {
            return new ActivityCanvasInAppBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_in_app_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASLOGININAPPBROWSER: {
          if ("layout/activity_canvas_login_in_app_browser_0".equals(tag)) {
            return new ActivityCanvasLoginInAppBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_login_in_app_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASMODULES: {
          if ("layout/activity_canvas_modules_0".equals(tag)) {
            return new ActivityCanvasModulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_modules is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASSTUDY: {
          if ("layout/activity_canvas_study_0".equals(tag)) {
            return new ActivityCanvasStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_study is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASSUBMISSIONRUBRICLAYOUT: {
          if ("layout/activity_canvas_submission_rubric_layout_0".equals(tag)) {
            return new ActivityCanvasSubmissionRubricLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_submission_rubric_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASUSERLIST: {
          if ("layout/activity_canvas_user_list_0".equals(tag)) {
            return new ActivityCanvasUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANVASWEBDETAIL: {
          if ("layout/activity_canvas_web_detail_0".equals(tag)) {
            return new ActivityCanvasWebDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canvas_web_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSMATEDETAIL: {
          if ("layout/activity_classmate_detail_0".equals(tag)) {
            return new ActivityClassmateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classmate_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSMATES: {
          if ("layout/activity_classmates_0".equals(tag)) {
            return new ActivityClassmatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classmates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONDETAIL: {
          if ("layout/activity_common_detail_0".equals(tag)) {
            return new ActivityCommonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONWEBVIEW: {
          if ("layout/activity_common_webview_0".equals(tag)) {
            return new ActivityCommonWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_webview is invalid. Received: " + tag);
        }
        // The expected tag is the layout name with the "layout/" prefix and the "_0" suffix, the
        // same form as in every other case. For this layout that gives
        // "layout/activity_common_webview_canvas_detail_0", and that string must match the key
        // used in InnerLayoutIdLookup exactly.
        case  LAYOUT_ACTIVITYCOMMONWEBVIEWCANVASDETAIL: {
          if ("layout/activity_common_webview_canvas_detail_0".equals(tag)) {
            return new ActivityCommonWebviewCanvasDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_webview_canvas_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSES: {
          if ("layout/activity_courses_0".equals(tag)) {
            return new ActivityCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_courses is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSESCANVAS: {
          if ("layout/activity_courses_canvas_0".equals(tag)) {
            return new ActivityCoursesCanvasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_courses_canvas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCUSSIONTHREADCANVAS: {
          if ("layout/activity_discussion_thread_canvas_0".equals(tag)) {
            return new ActivityDiscussionThreadCanvasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discussion_thread_canvas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCUSSIONTOPICCANVAS: {
          if ("layout/activity_discussion_topic_canvas_0".equals(tag)) {
            return new ActivityDiscussionTopicCanvasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discussion_topic_canvas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAWER: {
          if ("layout/activity_drawer_0".equals(tag)) {
            return new ActivityDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCALENDAREVENTS: {
          if ("layout/activity_edit_calendar_events_0".equals(tag)) {
            return new ActivityEditCalendarEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_calendar_events is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRADES: {
          if ("layout/activity_grades_0".equals(tag)) {
            return new ActivityGradesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grades is invalid. Received: " + tag);
        }
        // Code 40 is the login layout used in the worked case on the switch. A view inflated from
        // some other layout but passed with R.layout.activity_login ends at the throw two lines
        // below, because its tag names the other layout.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAILSCANVAS: {
          if ("layout/activity_message_details_canvas_0".equals(tag)) {
            return new ActivityMessageDetailsCanvasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_details_canvas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGES: {
          if ("layout/activity_messages_0".equals(tag)) {
            return new ActivityMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODULELISTITEMS: {
          if ("layout/activity_module_list_items_0".equals(tag)) {
            return new ActivityModuleListItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_module_list_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODULESCANVAS: {
          if ("layout/activity_modules_canvas_0".equals(tag)) {
            return new ActivityModulesCanvasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modules_canvas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCALENDAREVENTS: {
          if ("layout/activity_new_calendar_events_0".equals(tag)) {
            return new ActivityNewCalendarEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_calendar_events is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCALENDARTODO: {
          if ("layout/activity_new_calendar_todo_0".equals(tag)) {
            return new ActivityNewCalendarTodoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_calendar_todo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWDISCUSSIONTOPIC: {
          if ("layout/activity_new_discussion_topic_0".equals(tag)) {
            return new ActivityNewDiscussionTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_discussion_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWENTRYCANVAS: {
          if ("layout/activity_new_entry_canvas_0".equals(tag)) {
            return new ActivityNewEntryCanvasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_entry_canvas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWENTRYFACULTYCANVAS: {
          if ("layout/activity_new_entry_faculty_canvas_0".equals(tag)) {
            return new ActivityNewEntryFacultyCanvasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_entry_faculty_canvas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMESSAGE: {
          if ("layout/activity_new_message_0".equals(tag)) {
            return new ActivityNewMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWTHREAD: {
          if ("layout/activity_new_thread_0".equals(tag)) {
            return new ActivityNewThreadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_thread is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTDETAIL: {
          if ("layout/activity_post_detail_0".equals(tag)) {
            return new ActivityPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLYMESSAGE: {
          if ("layout/activity_reply_message_0".equals(tag)) {
            return new ActivityReplyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reply_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODOCANVAS: {
          if ("layout/activity_todo_canvas_0".equals(tag)) {
            return new ActivityTodoCanvasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_canvas is invalid. Received: " + tag);
        }
        case  LAYOUT_CANVASACTIVITYGRADESANDSTATUS: {
          if ("layout/canvas_activity_grades_and_status_0".equals(tag)) {
            return new CanvasActivityGradesAndStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canvas_activity_grades_and_status is invalid. Received: " + tag);
        }
        // This case and the next one handle two separate layouts with similar names. Each compares
        // against its own full tag and builds its own binding class, so the two cases must stay
        // separate.
        case  LAYOUT_CANVASRECEIPIENTLISTLAYOUT: {
          if ("layout/canvas_receipient_list_layout_0".equals(tag)) {
            return new CanvasReceipientListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canvas_receipient_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CANVASRECEIPIENTSLAYOUT: {
          if ("layout/canvas_receipients_layout_0".equals(tag)) {
            return new CanvasReceipientsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canvas_receipients_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CANVASUSERSLAYOUT: {
          if ("layout/canvas_users_layout_0".equals(tag)) {
            return new CanvasUsersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canvas_users_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPENTITEMLAYOUT: {
          if ("layout/receipent_item_layout_0".equals(tag)) {
            return new ReceipentItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipent_item_layout is invalid. Received: " + tag);
        }
        // The plain toolbar layout requires exactly "layout/toolbar_0". A view tagged
        // "layout/toolbar_generic_0" passed with R.layout.toolbar lands on the throw below instead
        // of being accepted, because no prefix matching is done.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARANNOUNCEMENT: {
          if ("layout/toolbar_announcement_0".equals(tag)) {
            return new ToolbarAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCALENDARCANVAS: {
          if ("layout/toolbar_calendar_canvas_0".equals(tag)) {
            return new ToolbarCalendarCanvasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_calendar_canvas is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARDISCUSSIONCANVAS: {
          if ("layout/toolbar_discussion_canvas_0".equals(tag)) {
            return new ToolbarDiscussionCanvasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_discussion_canvas is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARDRAWER: {
          if ("layout/toolbar_drawer_0".equals(tag)) {
            return new ToolbarDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_drawer is invalid. Received: " + tag);
        }
        // toolbar_generic has several variants that follow it. Each variant has its own code, its
        // own tag literal and its own binding class, and none of them falls back to this case.
        case  LAYOUT_TOOLBARGENERIC: {
          if ("layout/toolbar_generic_0".equals(tag)) {
            return new ToolbarGenericBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_generic is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARGENERICCALENDAREVENT: {
          if ("layout/toolbar_generic_calendar_event_0".equals(tag)) {
            return new ToolbarGenericCalendarEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_generic_calendar_event is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARGENERICCANVAS: {
          if ("layout/toolbar_generic_canvas_0".equals(tag)) {
            return new ToolbarGenericCanvasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_generic_canvas is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARGENERICCANVASLOGIN: {
          if ("layout/toolbar_generic_canvas_login_0".equals(tag)) {
            return new ToolbarGenericCanvasLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_generic_canvas_login is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARGENERICMODULES: {
          if ("layout/toolbar_generic_modules_0".equals(tag)) {
            return new ToolbarGenericModulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_generic_modules is invalid. Received: " + tag);
        }
        // This is the last case, for code 70. Since the switch has no default, a code added to the
        // table without a matching case here would leave the switch with nothing chosen and reach
        // the final return of null.
        case  LAYOUT_TOOLBARMESSAGES: {
          if ("layout/toolbar_messages_0".equals(tag)) {
            return new ToolbarMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_messages is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when its code has no case
    // in the switch. Every case that matches either returns a binding or throws, so none of them
    // reaches this line.
    return null;
  }

  /**
   * Handles the overload that takes several root views. It returns null for a null or empty array.
   * For a layout id found in INTERNAL_LAYOUT_ID_LOOKUP, it checks only the tag of the first view,
   * throwing when that tag is null. Every path that does not throw ends in null, so for any layout
   * listed in this class this overload never produces a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guarding against a null or empty array first makes the views[0] access further down
    // impossible to run on zero elements. An empty array therefore gives null rather than
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload: an unknown id gives 0 and the tag
    // check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined. The other views in the array are not read
      // anywhere in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null, whether or not the
    // layout id was recognised.
    return null;
  }

  /**
   * Converts a root view tag string back to its R.layout id, the reverse of the table used by
   * getDataBinder. Both null and an unknown tag give 0, so callers can test the result against 0
   * without catching anything. As a worked case, "layout/toolbar_0" gives R.layout.toolbar, and
   * passing that id to getDataBinder selects code 60.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking for null first means the HashMap is never asked about a null key, and a null tag
    // gets the same answer, 0, as any tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. A tag that is not a key, for example one written without the
    // "_0" suffix, comes back as null instead of an exception.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null result becomes 0 before unboxing, which avoids a NullPointerException. Otherwise the
    // stored R.layout id is unboxed and returned unchanged.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local id into its name through InnerBrLookup. Only 0 has an entry, giving "_all".
   * Every other id returns null, because SparseArray.get yields null for a key that is absent, and
   * this method passes that null straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of one mapper on each call, holding a fresh instance of the base adapters
   * DataBinderMapperImpl. Nothing is cached, so any changes a caller makes to the returned list do
   * not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is named by its full package because it has the same simple name as this class.
    // Without the qualifier, the name would refer to this class instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table used only by convertBrIdToString. It is filled once when the class is first used,
   * and its public field can be read directly.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry added below. SparseArray keys are primitive ints,
     * so lookups in convertBrIdToString need no boxing.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all". As no other put exists, this is the only id for which
      // convertBrIdToString returns a non-null value.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout table that getLayoutId reads. Being a nested static class, it is
   * filled the first time getLayoutId reaches it, which is a separate step from filling
   * INTERNAL_LAYOUT_ID_LOOKUP in the outer class.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings and values are R.layout ids. The 70 passed in is only a
     * starting-capacity hint for the HashMap, not a limit on the number of entries. The field is
     * public and the map is mutable, so entries added elsewhere would change what getLayoutId
     * returns.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Every key here must equal, character for character, the literal compared in the matching
      // getDataBinder case, and every value must be the R.layout key used in
      // INTERNAL_LAYOUT_ID_LOOKUP. Only then does a tag read from a view lead back to the same
      // binding class. As a worked case, "layout/activity_announcements_0" maps to
      // R.layout.activity_announcements, which the outer table turns into code 1.
      sKeys.put("layout/activity_announcements_0", edu.fenvefen.mobile.android.R.layout.activity_announcements);
      sKeys.put("layout/activity_announcements_detail_0", edu.fenvefen.mobile.android.R.layout.activity_announcements_detail);
      sKeys.put("layout/activity_announcements_detail_canvas_0", edu.fenvefen.mobile.android.R.layout.activity_announcements_detail_canvas);
      sKeys.put("layout/activity_assessment_attempts_detail_0", edu.fenvefen.mobile.android.R.layout.activity_assessment_attempts_detail);
      sKeys.put("layout/activity_assignments_0", edu.fenvefen.mobile.android.R.layout.activity_assignments);
      sKeys.put("layout/activity_calendar_course_filter_0", edu.fenvefen.mobile.android.R.layout.activity_calendar_course_filter);
      sKeys.put("layout/activity_calendar_edit_todo_0", edu.fenvefen.mobile.android.R.layout.activity_calendar_edit_todo);
      // The key keeps the "calender" spelling so that it matches both the switch literal and the
      // R.layout field used in the value.
      sKeys.put("layout/activity_calender_0", edu.fenvefen.mobile.android.R.layout.activity_calender);
      sKeys.put("layout/activity_campus_0", edu.fenvefen.mobile.android.R.layout.activity_campus);
      sKeys.put("layout/activity_campus_detail_0", edu.fenvefen.mobile.android.R.layout.activity_campus_detail);
      sKeys.put("layout/activity_canvas_assignment_details_layout_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_assignment_details_layout);
      sKeys.put("layout/activity_canvas_assignment_grades_detail_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_assignment_grades_detail);
      sKeys.put("layout/activity_canvas_assignment_submission_layout_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_assignment_submission_layout);
      sKeys.put("layout/activity_canvas_assignment_text_submission_layout_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_assignment_text_submission_layout);
      sKeys.put("layout/activity_canvas_calendar_event_details_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_calendar_event_details);
      sKeys.put("layout/activity_canvas_calendar_todo_details_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_calendar_todo_details);
      sKeys.put("layout/activity_canvas_classmates_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_classmates);
      sKeys.put("layout/activity_canvas_course_menu_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_course_menu);
      sKeys.put("layout/activity_canvas_grade_assignments_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_grade_assignments);
      sKeys.put("layout/activity_canvas_grades_faculty_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_grades_faculty);
      sKeys.put("layout/activity_canvas_in_app_browser_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_in_app_browser);
      sKeys.put("layout/activity_canvas_login_in_app_browser_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_login_in_app_browser);
      sKeys.put("layout/activity_canvas_modules_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_modules);
      sKeys.put("layout/activity_canvas_study_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_study);
      sKeys.put("layout/activity_canvas_submission_rubric_layout_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_submission_rubric_layout);
      sKeys.put("layout/activity_canvas_user_list_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_user_list);
      sKeys.put("layout/activity_canvas_web_detail_0", edu.fenvefen.mobile.android.R.layout.activity_canvas_web_detail);
      sKeys.put("layout/activity_classmate_detail_0", edu.fenvefen.mobile.android.R.layout.activity_classmate_detail);
      sKeys.put("layout/activity_classmates_0", edu.fenvefen.mobile.android.R.layout.activity_classmates);
      sKeys.put("layout/activity_common_detail_0", edu.fenvefen.mobile.android.R.layout.activity_common_detail);
      sKeys.put("layout/activity_common_webview_0", edu.fenvefen.mobile.android.R.layout.activity_common_webview);
      sKeys.put("layout/activity_common_webview_canvas_detail_0", edu.fenvefen.mobile.android.R.layout.activity_common_webview_canvas_detail);
      sKeys.put("layout/activity_courses_0", edu.fenvefen.mobile.android.R.layout.activity_courses);
      sKeys.put("layout/activity_courses_canvas_0", edu.fenvefen.mobile.android.R.layout.activity_courses_canvas);
      sKeys.put("layout/activity_discussion_thread_canvas_0", edu.fenvefen.mobile.android.R.layout.activity_discussion_thread_canvas);
      sKeys.put("layout/activity_discussion_topic_canvas_0", edu.fenvefen.mobile.android.R.layout.activity_discussion_topic_canvas);
      sKeys.put("layout/activity_drawer_0", edu.fenvefen.mobile.android.R.layout.activity_drawer);
      sKeys.put("layout/activity_edit_calendar_events_0", edu.fenvefen.mobile.android.R.layout.activity_edit_calendar_events);
      sKeys.put("layout/activity_grades_0", edu.fenvefen.mobile.android.R.layout.activity_grades);
      sKeys.put("layout/activity_login_0", edu.fenvefen.mobile.android.R.layout.activity_login);
      sKeys.put("layout/activity_message_details_canvas_0", edu.fenvefen.mobile.android.R.layout.activity_message_details_canvas);
      sKeys.put("layout/activity_messages_0", edu.fenvefen.mobile.android.R.layout.activity_messages);
      sKeys.put("layout/activity_module_list_items_0", edu.fenvefen.mobile.android.R.layout.activity_module_list_items);
      sKeys.put("layout/activity_modules_canvas_0", edu.fenvefen.mobile.android.R.layout.activity_modules_canvas);
      sKeys.put("layout/activity_new_calendar_events_0", edu.fenvefen.mobile.android.R.layout.activity_new_calendar_events);
      sKeys.put("layout/activity_new_calendar_todo_0", edu.fenvefen.mobile.android.R.layout.activity_new_calendar_todo);
      sKeys.put("layout/activity_new_discussion_topic_0", edu.fenvefen.mobile.android.R.layout.activity_new_discussion_topic);
      sKeys.put("layout/activity_new_entry_canvas_0", edu.fenvefen.mobile.android.R.layout.activity_new_entry_canvas);
      sKeys.put("layout/activity_new_entry_faculty_canvas_0", edu.fenvefen.mobile.android.R.layout.activity_new_entry_faculty_canvas);
      sKeys.put("layout/activity_new_message_0", edu.fenvefen.mobile.android.R.layout.activity_new_message);
      sKeys.put("layout/activity_new_thread_0", edu.fenvefen.mobile.android.R.layout.activity_new_thread);
      sKeys.put("layout/activity_post_detail_0", edu.fenvefen.mobile.android.R.layout.activity_post_detail);
      sKeys.put("layout/activity_reply_message_0", edu.fenvefen.mobile.android.R.layout.activity_reply_message);
      sKeys.put("layout/activity_todo_canvas_0", edu.fenvefen.mobile.android.R.layout.activity_todo_canvas);
      sKeys.put("layout/canvas_activity_grades_and_status_0", edu.fenvefen.mobile.android.R.layout.canvas_activity_grades_and_status);
      sKeys.put("layout/canvas_receipient_list_layout_0", edu.fenvefen.mobile.android.R.layout.canvas_receipient_list_layout);
      sKeys.put("layout/canvas_receipients_layout_0", edu.fenvefen.mobile.android.R.layout.canvas_receipients_layout);
      sKeys.put("layout/canvas_users_layout_0", edu.fenvefen.mobile.android.R.layout.canvas_users_layout);
      sKeys.put("layout/receipent_item_layout_0", edu.fenvefen.mobile.android.R.layout.receipent_item_layout);
      // "layout/toolbar_0" maps to R.layout.toolbar. Because HashMap matches whole keys, the
      // toolbar_generic and other toolbar keys below are separate entries and never collide with
      // this one.
      sKeys.put("layout/toolbar_0", edu.fenvefen.mobile.android.R.layout.toolbar);
      sKeys.put("layout/toolbar_announcement_0", edu.fenvefen.mobile.android.R.layout.toolbar_announcement);
      sKeys.put("layout/toolbar_calendar_canvas_0", edu.fenvefen.mobile.android.R.layout.toolbar_calendar_canvas);
      sKeys.put("layout/toolbar_discussion_canvas_0", edu.fenvefen.mobile.android.R.layout.toolbar_discussion_canvas);
      sKeys.put("layout/toolbar_drawer_0", edu.fenvefen.mobile.android.R.layout.toolbar_drawer);
      sKeys.put("layout/toolbar_generic_0", edu.fenvefen.mobile.android.R.layout.toolbar_generic);
      sKeys.put("layout/toolbar_generic_calendar_event_0", edu.fenvefen.mobile.android.R.layout.toolbar_generic_calendar_event);
      sKeys.put("layout/toolbar_generic_canvas_0", edu.fenvefen.mobile.android.R.layout.toolbar_generic_canvas);
      sKeys.put("layout/toolbar_generic_canvas_login_0", edu.fenvefen.mobile.android.R.layout.toolbar_generic_canvas_login);
      sKeys.put("layout/toolbar_generic_modules_0", edu.fenvefen.mobile.android.R.layout.toolbar_generic_modules);
      // This is the last of the 70 entries, matching the 70 puts in the outer static block and the
      // 70 switch cases. A layout added to the class needs a key here too, or getLayoutId returns
      // 0 for its tag.
      sKeys.put("layout/toolbar_messages_0", edu.fenvefen.mobile.android.R.layout.toolbar_messages);
    }
  }
}

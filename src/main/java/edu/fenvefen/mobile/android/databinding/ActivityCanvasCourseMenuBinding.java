/*
 * Gives typed, final references to the views of the activity_canvas_course_menu layout, including
 * the bindings of layouts it includes. Being abstract, it is only created through a subclass,
 * whose constructor passes each view into the constructor here. Callers get an instance from the
 * static methods: the inflate methods build the layout resource through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a root view that is already
 * inflated. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * Fields are final and set once in the constructor, so they keep pointing at the views of the tree
 * this binding was created for.
 */
public abstract class ActivityCanvasCourseMenuBinding extends ViewDataBinding {
  /**
   * Fields typed as a Binding class, like this one, hold the binding of an included layout rather
   * than a View; reach its views through that binding's own fields and its root through getRoot().
   */
  @NonNull
  public final RowItemCourseRoomMenuBinding GP2Item3;

  @NonNull
  public final RowItemCourseRoomMenuBinding GP2Item4;

  @NonNull
  public final CPTextView alertHeaderTxt;

  @NonNull
  public final CPTextView alertTxt;

  /**
   * Every RowItemCourseRoomMenuBinding field is a binding of the same row layout, so a change to
   * that row layout's views affects all of these rows at once.
   */
  @NonNull
  public final RowItemCourseRoomMenuBinding announcementLayout;

  @NonNull
  public final LinearLayout assignmentRecyclerLayout;

  @NonNull
  public final RowItemCourseRoomMenuBinding assignmentsLayout;

  @NonNull
  public final ProgressBar blueDotSpinner;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final RowItemCourseRoomMenuBinding canvasCalanderLayout;

  @NonNull
  public final SwipeRefreshLayout canvasCourseMenuRefresh;

  @NonNull
  public final RowItemCourseRoomMenuBinding canvasTodoLayout;

  /**
   * A binding of an included layout of a different class than the menu rows, so it exposes a
   * different set of fields.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarCourseMenu;

  @NonNull
  public final RowItemCourseRoomMenuBinding classmatesLayout;

  @NonNull
  public final ImageView courseItemIcon;

  /**
   * courseMenuList, courseModuleList, fpCourseMenuList and gp2HeaderRecyclerView are four separate
   * RecyclerViews; each needs its own adapter and layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView courseMenuList;

  @NonNull
  public final LinearLayout courseMenuRecyclerLayout;

  @NonNull
  public final RecyclerView courseModuleList;

  @NonNull
  public final NestedScrollView courseRoomScrollView;

  @NonNull
  public final CPTextView description;

  @NonNull
  public final RowItemCourseRoomMenuBinding discussionDraftsLayout;

  @NonNull
  public final RowItemCourseRoomMenuBinding discussionLayout;

  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final CPTextView dummyText;

  @NonNull
  public final LinearLayout engagementVerificationLayout;

  @NonNull
  public final CPTextView errorHeaderTxt;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final CPTextView errorTxt;

  @NonNull
  public final RowItemCourseRoomMenuBinding fourthLayout;

  @NonNull
  public final RecyclerView fpCourseMenuList;

  @NonNull
  public final LinearLayout fpCourseMenuRecyclerLayout;

  @NonNull
  public final RowItemCourseRoomMenuBinding gettingStartedLayout;

  @NonNull
  public final RowItemCourseRoomMenuBinding gp2ClassmateLayout;

  @NonNull
  public final LinearLayout gp2Header;

  @NonNull
  public final RecyclerView gp2HeaderRecyclerView;

  @NonNull
  public final RowItemCourseRoomMenuBinding gradeAndStatusLayout;

  @NonNull
  public final RowItemCourseRoomMenuBinding gradeAndStatusLayoutInApp;

  @NonNull
  public final CPTextView header;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout headerMessageLayout;

  @NonNull
  public final View headerSeperator;

  @NonNull
  public final View headerSeperatorCalendar;

  @NonNull
  public final View headerSeperatorFpCourseMenu;

  @NonNull
  public final View headerSeperatorFullSite;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RowItemCourseRoomMenuBinding messageLayout;

  @NonNull
  public final RowItemCourseRoomMenuBinding messageLayoutNative;

  @NonNull
  public final ImageView moduleCourseItemIcon;

  @NonNull
  public final LinearLayout moduleDotContainer;

  @NonNull
  public final CPTextView moduleDummyText;

  @NonNull
  public final CPTextView moduleHeader;

  @NonNull
  public final LinearLayout moduleInformationLayout;

  @NonNull
  public final RelativeLayout moduleLayout;

  @NonNull
  public final ImageView moduleNext;

  /**
   * networkLayout and networkLayoutOnScreen are bindings of two different included layouts, not
   * two views of one layout.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final ImageView next;

  @NonNull
  public final CPTextView pathDescription;

  @NonNull
  public final CPTextView pathHeader;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final RowItemCourseRoomMenuBinding studiesLayout;

  @NonNull
  public final RowItemCourseRoomMenuBinding syllabusLayout;

  @NonNull
  public final RowItemCourseRoomMenuBinding thirdLayout;

  /**
   * A binding of the ToolbarCourseMenuBinding layout, a different class from the
   * ToolbarGenericBinding used by ActivityCanvasClassmatesBindingImpl.
   */
  @NonNull
  public final ToolbarCourseMenuBinding toolbar;

  /**
   * Fields are sorted by name in character-code order, which puts the upper-case GP2Item3 and
   * GP2Item4 first; the constructor takes them in the same order.
   */
  @NonNull
  public final RowItemCourseRoomMenuBinding viewOnFullSiteLayout;

  /**
   * Arguments are positional and many share a type, such as the RowItemCourseRoomMenuBinding and
   * LinearLayout ones, so a subclass that passes two of them in swapped order still compiles but
   * wires fields to the wrong views.
   */
  public ActivityCanvasCourseMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowItemCourseRoomMenuBinding GP2Item3, RowItemCourseRoomMenuBinding GP2Item4,
      CPTextView alertHeaderTxt, CPTextView alertTxt, RowItemCourseRoomMenuBinding announcementLayout,
      LinearLayout assignmentRecyclerLayout, RowItemCourseRoomMenuBinding assignmentsLayout,
      ProgressBar blueDotSpinner, View bottomLine, View bottomLineView,
      RowItemCourseRoomMenuBinding canvasCalanderLayout, SwipeRefreshLayout canvasCourseMenuRefresh,
      RowItemCourseRoomMenuBinding canvasTodoLayout, ProgresssBarLayoutBinding centerProgressBarCourseMenu,
      RowItemCourseRoomMenuBinding classmatesLayout, ImageView courseItemIcon,
      RecyclerView courseMenuList, LinearLayout courseMenuRecyclerLayout,
      RecyclerView courseModuleList, NestedScrollView courseRoomScrollView, CPTextView description,
      RowItemCourseRoomMenuBinding discussionDraftsLayout, RowItemCourseRoomMenuBinding discussionLayout,
      LinearLayout dotContainer, CPTextView dummyText, LinearLayout engagementVerificationLayout,
      CPTextView errorHeaderTxt, LinearLayout errorLayout, CPTextView errorTxt,
      RowItemCourseRoomMenuBinding fourthLayout, RecyclerView fpCourseMenuList,
      LinearLayout fpCourseMenuRecyclerLayout, RowItemCourseRoomMenuBinding gettingStartedLayout,
      RowItemCourseRoomMenuBinding gp2ClassmateLayout, LinearLayout gp2Header,
      RecyclerView gp2HeaderRecyclerView, RowItemCourseRoomMenuBinding gradeAndStatusLayout,
      RowItemCourseRoomMenuBinding gradeAndStatusLayoutInApp, CPTextView header,
      LinearLayout headerLayout, LinearLayout headerMessageLayout, View headerSeperator,
      View headerSeperatorCalendar, View headerSeperatorFpCourseMenu, View headerSeperatorFullSite,
      LinearLayout informationLayout, LinearLayout mainLayout, RowItemCourseRoomMenuBinding messageLayout,
      RowItemCourseRoomMenuBinding messageLayoutNative, ImageView moduleCourseItemIcon,
      LinearLayout moduleDotContainer, CPTextView moduleDummyText, CPTextView moduleHeader,
      LinearLayout moduleInformationLayout, RelativeLayout moduleLayout, ImageView moduleNext,
      InternetConnectionLayoutBinding networkLayout,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen, ImageView next,
      CPTextView pathDescription, CPTextView pathHeader, RelativeLayout profileLayout,
      RowItemCourseRoomMenuBinding studiesLayout, RowItemCourseRoomMenuBinding syllabusLayout,
      RowItemCourseRoomMenuBinding thirdLayout, ToolbarCourseMenuBinding toolbar,
      RowItemCourseRoomMenuBinding viewOnFullSiteLayout) {
    // _localFieldCount sets how many observable fields the subclass tracks, numbered from 0;
    // ActivityCanvasClassmatesBindingImpl passes 1 and handles field 0 in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.GP2Item3 = GP2Item3;
    this.GP2Item4 = GP2Item4;
    this.alertHeaderTxt = alertHeaderTxt;
    this.alertTxt = alertTxt;
    this.announcementLayout = announcementLayout;
    this.assignmentRecyclerLayout = assignmentRecyclerLayout;
    this.assignmentsLayout = assignmentsLayout;
    this.blueDotSpinner = blueDotSpinner;
    this.bottomLine = bottomLine;
    this.bottomLineView = bottomLineView;
    this.canvasCalanderLayout = canvasCalanderLayout;
    this.canvasCourseMenuRefresh = canvasCourseMenuRefresh;
    this.canvasTodoLayout = canvasTodoLayout;
    this.centerProgressBarCourseMenu = centerProgressBarCourseMenu;
    this.classmatesLayout = classmatesLayout;
    this.courseItemIcon = courseItemIcon;
    this.courseMenuList = courseMenuList;
    this.courseMenuRecyclerLayout = courseMenuRecyclerLayout;
    this.courseModuleList = courseModuleList;
    this.courseRoomScrollView = courseRoomScrollView;
    this.description = description;
    this.discussionDraftsLayout = discussionDraftsLayout;
    this.discussionLayout = discussionLayout;
    this.dotContainer = dotContainer;
    this.dummyText = dummyText;
    this.engagementVerificationLayout = engagementVerificationLayout;
    this.errorHeaderTxt = errorHeaderTxt;
    this.errorLayout = errorLayout;
    this.errorTxt = errorTxt;
    this.fourthLayout = fourthLayout;
    this.fpCourseMenuList = fpCourseMenuList;
    this.fpCourseMenuRecyclerLayout = fpCourseMenuRecyclerLayout;
    this.gettingStartedLayout = gettingStartedLayout;
    this.gp2ClassmateLayout = gp2ClassmateLayout;
    this.gp2Header = gp2Header;
    this.gp2HeaderRecyclerView = gp2HeaderRecyclerView;
    this.gradeAndStatusLayout = gradeAndStatusLayout;
    this.gradeAndStatusLayoutInApp = gradeAndStatusLayoutInApp;
    this.header = header;
    this.headerLayout = headerLayout;
    this.headerMessageLayout = headerMessageLayout;
    this.headerSeperator = headerSeperator;
    this.headerSeperatorCalendar = headerSeperatorCalendar;
    this.headerSeperatorFpCourseMenu = headerSeperatorFpCourseMenu;
    this.headerSeperatorFullSite = headerSeperatorFullSite;
    this.informationLayout = informationLayout;
    this.mainLayout = mainLayout;
    this.messageLayout = messageLayout;
    this.messageLayoutNative = messageLayoutNative;
    this.moduleCourseItemIcon = moduleCourseItemIcon;
    this.moduleDotContainer = moduleDotContainer;
    this.moduleDummyText = moduleDummyText;
    this.moduleHeader = moduleHeader;
    this.moduleInformationLayout = moduleInformationLayout;
    this.moduleLayout = moduleLayout;
    this.moduleNext = moduleNext;
    this.networkLayout = networkLayout;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.next = next;
    this.pathDescription = pathDescription;
    this.pathHeader = pathHeader;
    this.profileLayout = profileLayout;
    this.studiesLayout = studiesLayout;
    this.syllabusLayout = syllabusLayout;
    this.thirdLayout = thirdLayout;
    this.toolbar = toolbar;
    this.viewOnFullSiteLayout = viewOnFullSiteLayout;
  }

  /**
   * Inflates under root, which supplies the layout parameters; when attachToRoot is true the new
   * tree is also added to root. The default component stays null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  public static ActivityCanvasCourseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object; it must be null or a DataBindingComponent, which
   * ViewDataBinding checks when it casts it.
   */
  @Deprecated
  @NonNull
  public static ActivityCanvasCourseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCanvasCourseMenuBinding>inflateInternal(inflater, R.layout.activity_canvas_course_menu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root
   * itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCanvasCourseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like the overload above with an explicit component, passing null as the parent and false
   * for attaching.
   */
  @Deprecated
  @NonNull
  public static ActivityCanvasCourseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCanvasCourseMenuBinding>inflateInternal(inflater, R.layout.activity_canvas_course_menu, null, false, component);
  }

  /**
   * The view must be the root of a tree already inflated from activity_canvas_course_menu;
   * DataBindingUtil rejects a view whose tag does not match a binding layout.
   */
  public static ActivityCanvasCourseMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the data binding mapper can choose the subclass for this layout; the
   * cast succeeds only when the mapper returns a binding of this type.
   */
  @Deprecated
  public static ActivityCanvasCourseMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCanvasCourseMenuBinding)bind(component, view, R.layout.activity_canvas_course_menu);
  }
}

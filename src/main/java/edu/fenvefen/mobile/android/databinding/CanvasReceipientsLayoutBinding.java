/*
 * Declares typed handles to the views of the canvas_receipients_layout screen. Besides the student
 * and teacher rows, the screen has a student-group row and a second list,
 * groupsRecipientsListView. It also holds nested bindings for the network, progress bar and
 * toolbar includes, plus static entry points that inflate the layout or attach to a view already
 * inflated from it. Each overload forwards to a fuller one, ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. Every field is
 * final, so it is set once through the constructor.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class CanvasReceipientsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBoxTeacher;

  /**
   * Holds a second RecyclerView alongside recipientsListView; both are plain view handles, and
   * this class attaches no adapter to either.
   */
  @NonNull
  public final RecyclerView groupsRecipientsListView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout messageLayout;

  /**
   * Holds the included network layout as its own binding, so its child views are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final ProgresssBarLayoutBinding progressBar;

  @NonNull
  public final RecyclerView recipientsListView;

  @NonNull
  public final CPTextView student;

  @NonNull
  public final CPTextView studentCount;

  /**
   * Holds the student-group row's label, count, initial and two containers, which mirror the
   * student and teacher rows in type and naming.
   */
  @NonNull
  public final CPTextView studentGroup;

  @NonNull
  public final CPTextView studentGroupCount;

  @NonNull
  public final CPTextView studentGroupInitial;

  @NonNull
  public final RelativeLayout studentGroupLayout;

  @NonNull
  public final LinearLayout studentGroupLayoutMain;

  @NonNull
  public final CPTextView studentInitial;

  @NonNull
  public final RelativeLayout studentLayout;

  @NonNull
  public final LinearLayout studentLayoutMain;

  @NonNull
  public final CPTextView teacher;

  @NonNull
  public final CPTextView teacherCount;

  @NonNull
  public final CPTextView teacherInitial;

  @NonNull
  public final RelativeLayout teacherLayout;

  @NonNull
  public final LinearLayout teacherLayoutMain;

  /**
   * Holds the toolbar include's own binding, which keeps its own state; the concrete subclass
   * keeps that state in step with this one.
   */
  @NonNull
  public final ToolbarGenericCanvasBinding toolbar;

  /**
   * Stores each handle exactly as passed, in parameter order, which is alphabetical rather than
   * the order of views in the layout. _localFieldCount tells ViewDataBinding how many observable
   * child objects to track.
   */
  public CanvasReceipientsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, CheckBox checkBoxTeacher,
      RecyclerView groupsRecipientsListView, LinearLayout layoutParent,
      LinearLayout messageLayout, InternetConnectionLayoutBinding networkLayout,
      ProgresssBarLayoutBinding progressBar, RecyclerView recipientsListView, CPTextView student,
      CPTextView studentCount, CPTextView studentGroup, CPTextView studentGroupCount,
      CPTextView studentGroupInitial, RelativeLayout studentGroupLayout,
      LinearLayout studentGroupLayoutMain, CPTextView studentInitial, RelativeLayout studentLayout,
      LinearLayout studentLayoutMain, CPTextView teacher, CPTextView teacherCount,
      CPTextView teacherInitial, RelativeLayout teacherLayout, LinearLayout teacherLayoutMain,
      ToolbarGenericCanvasBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.checkBoxTeacher = checkBoxTeacher;
    this.groupsRecipientsListView = groupsRecipientsListView;
    this.layoutParent = layoutParent;
    this.messageLayout = messageLayout;
    this.networkLayout = networkLayout;
    this.progressBar = progressBar;
    this.recipientsListView = recipientsListView;
    this.student = student;
    this.studentCount = studentCount;
    this.studentGroup = studentGroup;
    this.studentGroupCount = studentGroupCount;
    this.studentGroupInitial = studentGroupInitial;
    this.studentGroupLayout = studentGroupLayout;
    this.studentGroupLayoutMain = studentGroupLayoutMain;
    this.studentInitial = studentInitial;
    this.studentLayout = studentLayout;
    this.studentLayoutMain = studentLayoutMain;
    this.teacher = teacher;
    this.teacherCount = teacherCount;
    this.teacherInitial = teacherInitial;
    this.teacherLayout = teacherLayout;
    this.teacherLayoutMain = teacherLayoutMain;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CanvasReceipientsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CanvasReceipientsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root supplies layout params, and attachToRoot true also adds the inflated view to root,
    // as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasReceipientsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload with a component ends here, pairing the inflater with this layout's
    // id.
    return ViewDataBinding.<CanvasReceipientsLayoutBinding>inflateInternal(inflater, R.layout.canvas_receipients_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CanvasReceipientsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works the same as the four-argument form with a null root and attachToRoot false; the
    // one-argument inflate reaches this through the default component.
    return ViewDataBinding.<CanvasReceipientsLayoutBinding>inflateInternal(inflater, R.layout.canvas_receipients_layout, null, false, component);
  }

  public static CanvasReceipientsLayoutBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, for example one set with
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanvasReceipientsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast narrows
    // the ViewDataBinding result to this type.
    return (CanvasReceipientsLayoutBinding)bind(component, view, R.layout.canvas_receipients_layout);
  }
}

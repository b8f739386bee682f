/*
 * Declares the data-binding class for the toolbar_messages layout, with ten view fields that the
 * subclass fills through its constructor. Every static inflate and bind overload funnels into the
 * ViewDataBinding helpers. Each passes R.layout.toolbar_messages and either the given component or
 * DataBindingUtil's default one. It returns whatever binding those helpers build for the layout.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ToolbarMessagesBinding extends ViewDataBinding {
	@NonNull
	public final ImageView backButtonImg;

	@NonNull
	public final LinearLayout backButtonLayout;

	@NonNull
	public final CPTextView backHeaderTxt;

	@NonNull
	public final RelativeLayout blogRelative;

	@NonNull
	public final CPTextView courseTitleTxt;

	@NonNull
	public final ImageView dotImage;

	@NonNull
	public final CPTextView genericTitleTxt;

	@NonNull
	public final LinearLayout headerLayout;

	@NonNull
	public final View headerLineView;

	@NonNull
	public final LinearLayout toolbar;

	/**
	 * localizationCount goes straight to ViewDataBinding as the number of observable local fields
	 * it tracks; ToolbarMessagesBindingImpl passes 0.
	 */
	public ToolbarMessagesBinding(Object obj, View root, int localizationCount, ImageView backButtonImg,
			LinearLayout backButtonLayout, CPTextView backHeaderTxt, RelativeLayout blogRelative,
			CPTextView courseTitleTxt, ImageView dotImage, CPTextView genericTitleTxt,
			LinearLayout headerLayout, View headerLineView, LinearLayout toolbar) {
		super(obj, root, localizationCount);
		this.backButtonImg = backButtonImg;
		this.backButtonLayout = backButtonLayout;
		this.backHeaderTxt = backHeaderTxt;
		this.blogRelative = blogRelative;
		this.courseTitleTxt = courseTitleTxt;
		this.dotImage = dotImage;
		this.genericTitleTxt = genericTitleTxt;
		this.headerLayout = headerLayout;
		this.headerLineView = headerLineView;
		this.toolbar = toolbar;
	}

	@NonNull
	public static ToolbarMessagesBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, using the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ToolbarMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Same as the four-argument form, with DataBindingUtil's default component filled in.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ToolbarMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates through DataBindingUtil and returns the binding for this
		// layout; root and attachToRoot are passed on unchanged.
		return ViewDataBinding.<ToolbarMessagesBinding>inflateInternal(inflater, R.layout.toolbar_messages,
				root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static ToolbarMessagesBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Same as the four-argument form with no parent and no attach.
		return ViewDataBinding.<ToolbarMessagesBinding>inflateInternal(inflater, R.layout.toolbar_messages, null, false, component);
	}

	public static ToolbarMessagesBinding bind(@NonNull View view) {
		// Wraps an already inflated view using the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ToolbarMessagesBinding bind(@NonNull View view,
			@Nullable Object component) {
		// Delegates to ViewDataBinding's static bind with this layout's ID and casts the result
		// back to this type.
		return (ToolbarMessagesBinding)bind(component, view, R.layout.toolbar_messages);
	}
}

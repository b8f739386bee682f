/*
 * Holds typed references to the views of the toolbar_no_access layout. Both inflate overloads end
 * in bind, which finds backButton, blog_relative and header_txt under the root in that order and
 * throws on the first one absent. The root fills both rootView and toolbar.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class ToolbarNoAccessBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final ImageView backButton;

	@NonNull
	public final RelativeLayout blogRelative;

	@NonNull
	public final CPTextView headerTxt;

	@NonNull
	public final LinearLayout toolbar;

	/**
	 * Stores the views unchecked; bind is the path that verifies them.
	 */
	public ToolbarNoAccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
			@NonNull RelativeLayout blogRelative, @NonNull CPTextView headerTxt,
			@NonNull LinearLayout toolbar) {
		this.rootView = rootView;
		this.backButton = backButton;
		this.blogRelative = blogRelative;
		this.headerTxt = headerTxt;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ToolbarNoAccessBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ToolbarNoAccessBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params; attaching is left to addView, which needs a
		// non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.toolbar_no_access, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ToolbarNoAccessBinding bind(@NonNull View rootView) {
		int id;
		// Because id is set before each lookup, a break leaves it on the first missing ID, e.g.
		// header_txt when the first two were found.
		missingId: {
			id = R.id.backButton;
			ImageView backButton = ViewBindings.findChildViewById(rootView, id);
			if (backButton == null) {
				break missingId;
			}

			id = R.id.blog_relative;
			// findChildViewById does not check the view's type, so a blog_relative that is not a
			// RelativeLayout fails at this assignment.
			RelativeLayout blogRelative = ViewBindings.findChildViewById(rootView, id);
			if (blogRelative == null) {
				break missingId;
			}

			id = R.id.header_txt;
			CPTextView headerTxt = ViewBindings.findChildViewById(rootView, id);
			if (headerTxt == null) {
				break missingId;
			}

			LinearLayout toolbar = (LinearLayout) rootView;

			return new ToolbarNoAccessBinding((LinearLayout) rootView, backButton, blogRelative,
					headerTxt, toolbar);
		}
		// Builds the exception message from the resource name of the missing ID.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

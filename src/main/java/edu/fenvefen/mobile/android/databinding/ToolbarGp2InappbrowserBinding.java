/*
 * Holds typed references to the views of the toolbar_gp2_inappbrowser layout. Both inflate
 * overloads end in bind, which finds backButton, blog_relative, dotImage and header_txt under the
 * root in that order and throws on the first one absent. The root fills both rootView and toolbar,
 * so those two fields are the same LinearLayout.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class ToolbarGp2InappbrowserBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final ImageView backButton;

	@NonNull
	public final LinearLayout blogRelative;

	@NonNull
	public final ImageView dotImage;

	@NonNull
	public final CPTextView headerTxt;

	@NonNull
	public final LinearLayout toolbar;

	/**
	 * Stores the views unchecked; bind is the path that verifies them first.
	 */
	public ToolbarGp2InappbrowserBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
			@NonNull LinearLayout blogRelative, @NonNull ImageView dotImage,
			@NonNull CPTextView headerTxt, @NonNull LinearLayout toolbar) {
		this.rootView = rootView;
		this.backButton = backButton;
		this.blogRelative = blogRelative;
		this.dotImage = dotImage;
		this.headerTxt = headerTxt;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ToolbarGp2InappbrowserBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ToolbarGp2InappbrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent only supplies layout params here; attaching is left to addView, which needs a
		// non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.toolbar_gp2_inappbrowser, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ToolbarGp2InappbrowserBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each lookup, so a break leaves it holding the first missing ID, e.g.
		// dotImage when backButton and blog_relative were found.
		missingId: {
			id = R.id.backButton;
			ImageView backButton = ViewBindings.findChildViewById(rootView, id);
			if (backButton == null) {
				break missingId;
			}

			id = R.id.blog_relative;
			LinearLayout blogRelative = ViewBindings.findChildViewById(rootView, id);
			if (blogRelative == null) {
				break missingId;
			}

			id = R.id.dotImage;
			ImageView dotImage = ViewBindings.findChildViewById(rootView, id);
			if (dotImage == null) {
				break missingId;
			}

			id = R.id.header_txt;
			CPTextView headerTxt = ViewBindings.findChildViewById(rootView, id);
			if (headerTxt == null) {
				break missingId;
			}

			// A root that is not a LinearLayout fails this cast with ClassCastException.
			LinearLayout toolbar = (LinearLayout) rootView;

			return new ToolbarGp2InappbrowserBinding((LinearLayout) rootView, backButton, blogRelative, dotImage,
					headerTxt, toolbar);
		}
		// Turns the numeric ID into its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

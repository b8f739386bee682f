/*
 * Holds typed references to the views of the update_your_app_layout layout. Both inflate overloads
 * end in bind, which finds backButton, blog_relative and update_txt under the root in that order
 * and throws a NullPointerException naming the first one absent. Unlike the toolbar bindings,
 * there is no separate toolbar field; the root is exposed only as rootView.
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

public final class UpdateYourAppLayoutBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final ImageView backButton;

	@NonNull
	public final RelativeLayout blogRelative;

	@NonNull
	public final CPTextView updateTxt;

	public UpdateYourAppLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
			@NonNull RelativeLayout blogRelative, @NonNull CPTextView updateTxt) {
		this.rootView = rootView;
		this.backButton = backButton;
		this.blogRelative = blogRelative;
		this.updateTxt = updateTxt;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UpdateYourAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UpdateYourAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params; addView attaches, and needs a non-null parent
		// when attachToParent is true.
		View root = inflater.inflate(R.layout.update_your_app_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UpdateYourAppLayoutBinding bind(@NonNull View rootView) {
		int id;
		// id tracks the current lookup, so a break reports e.g. update_txt when backButton and
		// blog_relative were found.
		missingId: {
			id = R.id.backButton;
			ImageView backButton = ViewBindings.findChildViewById(rootView, id);
			if (backButton == null) {
				break missingId;
			}

			id = R.id.blog_relative;
			RelativeLayout blogRelative = ViewBindings.findChildViewById(rootView, id);
			if (blogRelative == null) {
				break missingId;
			}

			id = R.id.update_txt;
			CPTextView updateTxt = ViewBindings.findChildViewById(rootView, id);
			if (updateTxt == null) {
				break missingId;
			}

			// A root that is not a LinearLayout fails this cast with ClassCastException.
			return new UpdateYourAppLayoutBinding((LinearLayout) rootView, backButton, blogRelative,
					updateTxt);
		}
		// Resolves the missing ID to its resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

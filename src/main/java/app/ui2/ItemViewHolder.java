/*
 * Holds the views of one row rooted in a RelativeLayout: two icons, a container, a progress bar, a
 * switch and four text views. It only keeps the references it is given.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

public final class ItemViewHolder implements ViewBinding {
	public final RelativeLayout root;
	public final AppCompatImageView icon;
	public final AppCompatImageView actionIcon;
	public final LinearLayout container;
	public final ProgressBar progress;
	public final SwitchCompat toggle;
	public final AppCompatTextView title;
	public final TextView subtitle;
	public final AppCompatTextView label;
	public final TextView hint;

	/**
	 * Assigns each argument to the field of the same name. The two image views share a type, and
	 * an AppCompatTextView also fits the plain TextView slots, so swapped arguments can still
	 * compile.
	 */
	public ItemViewHolder(RelativeLayout root, AppCompatImageView icon,
			AppCompatImageView actionIcon, LinearLayout container,
			ProgressBar progress, SwitchCompat toggle,
			AppCompatTextView title, TextView subtitle,
			AppCompatTextView label, TextView hint) {
		this.root = root;
		this.icon = icon;
		this.actionIcon = actionIcon;
		this.container = container;
		this.progress = progress;
		this.toggle = toggle;
		this.title = title;
		this.subtitle = subtitle;
		this.label = label;
		this.hint = hint;
	}

	@Override
	public View getRoot() {
		// The RelativeLayout root is the view this binding exposes through ViewBinding.
		return root;
	}
}

/*
 * Binds the header layout item_header_double_text, a ConstraintLayout root holding a title, a
 * subtitle and an image. inflate creates the view and hands it to bind, which looks up each child
 * and throws a NullPointerException naming the first one absent. The two text getters then return
 * the title and subtitle fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.fitnessone.R;

import androidx.viewbinding.ViewBinding;

public final class HeaderImageTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView imageView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * The title and subtitle, as the induction booking detail's header reads them.
     */
    public AppCompatTextView getTvFirstText() {
        return titleView;
    }

    public AppCompatTextView getTvSecondaryText() {
        return subtitleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Argument order is subtitle first, then title, matching the order bind looks them up.
     * Swapping them would swap what getTvFirstText and getTvSecondaryText return.
     */
    public HeaderImageTextBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.subtitleView = appCompatTextView;
        this.titleView = appCompatTextView2;
        this.imageView = appCompatImageView;
    }

    /**
     * The parent is passed to inflate only so the root gets its layout params. Attaching is done
     * separately with addView when attachToParent is true, which then needs a non-null parent.
     */
    public static HeaderImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_header_double_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * i tracks the id currently sought, so the exception names the first missing child. The final
     * cast requires the root to be a ConstraintLayout.
     */
    public static HeaderImageTextBinding bind(View view) {
        int i = R.id.header_subtitle_double_text;
        AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header_subtitle_double_text);
        if (appCompatTextView != null) {
            i = R.id.header_title_double_text;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header_title_double_text);
            if (appCompatTextView2 != null) {
                i = R.id.imageView;
                AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageView);
                if (appCompatImageView != null) {
                    return new HeaderImageTextBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Wraps the views of the item_booking_detail layout so callers reach each one through a typed
 * final field instead of looking it up by id. The static inflate builds the view tree, finds each
 * required child in a fixed order and hands all of them to the constructor. It stops at the first
 * child that is missing and throws, naming that id. One child, R.id.linearLayout, must exist but
 * is not kept. getRoot returns the inflated top-level view, so callers inflate first and then
 * attach or show the root.
 */
package app.booking.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.fitnessone.R;

import androidx.viewbinding.ViewBinding;

public final class BookingDetailBinding implements ViewBinding {
    public final AppCompatImageView ivBookingDetailArrow;
    public final AppCompatImageView ivBookingDetailFavorite;
    public final AppCompatImageView ivBookingDetailPremium;
    public final AppCompatImageView ivBookingDetailStatus;
    public final AppCompatImageView ivBookingDetailStreaming;
    public final LinearLayout lyBookingDetailColor;
    public final LinearLayout lyBookingDetailContent;
    public final ProgressBar pbSync;
    /**
     * Top-level view of the inflated layout, cast to ConstraintLayout in inflate and returned
     * unchanged by getRoot.
     */
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvBookingDetailAction;
    public final TextView tvBookingDetailHour;
    public final AppCompatTextView tvBookingDetailName;

    /**
     * Stores each reference as given, with no checks of its own; inflate passes only views it has
     * already checked are not null.
     */
    public BookingDetailBinding(ConstraintLayout rootView2, AppCompatImageView ivBookingDetailArrow2, AppCompatImageView ivBookingDetailFavorite2, AppCompatImageView ivBookingDetailPremium2, AppCompatImageView ivBookingDetailStatus2, AppCompatImageView ivBookingDetailStreaming2, LinearLayout lyBookingDetailColor2, LinearLayout lyBookingDetailContent2, ProgressBar pbSync2, AppCompatTextView tvBookingDetailAction2, TextView tvBookingDetailHour2, AppCompatTextView tvBookingDetailName2) {
        this.rootView = rootView2;
        this.ivBookingDetailArrow = ivBookingDetailArrow2;
        this.ivBookingDetailFavorite = ivBookingDetailFavorite2;
        this.ivBookingDetailPremium = ivBookingDetailPremium2;
        this.ivBookingDetailStatus = ivBookingDetailStatus2;
        this.ivBookingDetailStreaming = ivBookingDetailStreaming2;
        this.lyBookingDetailColor = lyBookingDetailColor2;
        this.lyBookingDetailContent = lyBookingDetailContent2;
        this.pbSync = pbSync2;
        this.tvBookingDetailAction = tvBookingDetailAction2;
        this.tvBookingDetailHour = tvBookingDetailHour2;
        this.tvBookingDetailName = tvBookingDetailName2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Builds a fresh view tree on every call, so a reused item needs one binding per inflated row.
     * The parent may be null; with attachToRoot false it only supplies layout params, and the
     * caller must add the root to a parent itself.
     */
    public static BookingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_booking_detail, parent, false);
        // i always holds the id of the lookup in progress, set just before each findChildViewById,
        // so the exception at the end names exactly the view that failed. For example, if the
        // status icon is absent, i is R.id.iv_booking_detail_status when the method throws, and
        // the four views found before it are dropped.
        int i = R.id.iv_booking_detail_arrow;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_booking_detail_arrow);
        if (appCompatImageView != null) {
            i = R.id.iv_booking_detail_favorite;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_booking_detail_favorite);
            if (appCompatImageView2 != null) {
                i = R.id.iv_booking_detail_premium;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_booking_detail_premium);
                if (appCompatImageView3 != null) {
                    i = R.id.iv_booking_detail_status;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_booking_detail_status);
                    if (appCompatImageView4 != null) {
                        i = R.id.iv_booking_detail_streaming;
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_booking_detail_streaming);
                        if (appCompatImageView5 != null) {
                            i = R.id.linearLayout;
                            // Required to exist, but not kept in the binding
                            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.linearLayout) != null) {
                                i = R.id.ly_booking_detail_color;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ly_booking_detail_color);
                                if (linearLayout2 != null) {
                                    i = R.id.ly_booking_detail_content;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ly_booking_detail_content);
                                    if (linearLayout3 != null) {
                                        i = R.id.pb_sync;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pb_sync);
                                        if (progressBar != null) {
                                            i = R.id.tv_booking_detail_action;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_booking_detail_action);
                                            if (appCompatTextView != null) {
                                                i = R.id.tv_booking_detail_hour;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_booking_detail_hour);
                                                if (textView != null) {
                                                    i = R.id.tv_booking_detail_name;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_booking_detail_name);
                                                    if (appCompatTextView2 != null) {
                                                        // Every lookup has succeeded at this point; the cast
                                                        // of root assumes the layout's top element is a
                                                        // ConstraintLayout and would throw
                                                        // ClassCastException otherwise.
                                                        return new BookingDetailBinding((ConstraintLayout) root, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, linearLayout2, linearLayout3, progressBar, appCompatTextView, textView, appCompatTextView2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id in i into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}

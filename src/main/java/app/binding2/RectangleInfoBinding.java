/*
 * Binds a FrameLayout holding nine TextViews arranged as a three-by-three grid, named by column
 * (left, middle, right) and row (top, middle, bottom). bind checks each required child in turn. It
 * either builds the binding or throws a NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.proyecto.fitnessone.R;

import androidx.viewbinding.ViewBinding;

public final class RectangleInfoBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Each field name gives column then row, so middleTopText is the centre column's top cell.
     */
    public final TextView leftBottomText;
    public final TextView leftMiddleText;
    public final TextView leftTopText;
    public final TextView middleBottomText;
    public final TextView middleMiddleText;
    public final TextView middleTopText;
    public final TextView rightBottomText;
    public final TextView rightMiddleText;
    public final TextView rightTopText;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Parameters run column by column, bottom to top within each column. textView to textView3 are
     * the left column's bottom, middle and top cells, and textView7 to textView9 are the right
     * column's.
     */
    public RectangleInfoBinding(FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        this.rootView = frameLayout;
        this.leftBottomText = textView;
        this.leftMiddleText = textView2;
        this.leftTopText = textView3;
        this.middleBottomText = textView4;
        this.middleMiddleText = textView5;
        this.middleTopText = textView6;
        this.rightBottomText = textView7;
        this.rightMiddleText = textView8;
        this.rightTopText = textView9;
    }

    public static RectangleInfoBinding bind(View view) {
        int i = R.id.container_card_last_weight;
        // container_card_last_weight must exist, but only its presence is checked; it is not kept
        // in any field.
        if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.container_card_last_weight)) != null) {
            i = R.id.tv_info_rectangle_left_bottom;
            // The nine cells are looked up in the same column-then-row order the constructor takes
            // them, so argument positions line up one to one.
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_left_bottom);
            if (textView != null) {
                i = R.id.tv_info_rectangle_left_middle;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_left_middle);
                if (textView2 != null) {
                    i = R.id.tv_info_rectangle_left_top;
                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_left_top);
                    if (textView3 != null) {
                        i = R.id.tv_info_rectangle_middle_bottom;
                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_middle_bottom);
                        if (textView4 != null) {
                            i = R.id.tv_info_rectangle_middle_middle;
                            TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_middle_middle);
                            if (textView5 != null) {
                                i = R.id.tv_info_rectangle_middle_top;
                                TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_middle_top);
                                if (textView6 != null) {
                                    i = R.id.tv_info_rectangle_right_bottom;
                                    TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_right_bottom);
                                    if (textView7 != null) {
                                        i = R.id.tv_info_rectangle_right_middle;
                                        TextView textView8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_right_middle);
                                        if (textView8 != null) {
                                            i = R.id.tv_info_rectangle_right_top;
                                            TextView textView9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_right_top);
                                            if (textView9 != null) {
                                                // The root is cast to FrameLayout, so once all
                                                // children are found, any other root class throws
                                                // ClassCastException.
                                                return new RectangleInfoBinding((FrameLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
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
        // i holds the id last attempted. For example, if only tv_info_rectangle_middle_top is
        // absent, the first six lookups succeed and i is set to that id before its lookup, so the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches that land outside the dialog's content area (shifted by the given insets) to
 * the {@link Dialog}, so it can treat them as outside touches.
 *
 * <p>Touches inside the content area are not consumed.
 */
public final class DialogTouchOutsideListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int top;
    public final int left;
    public final int touchSlop;

    /**
     * @param dialog the {@link Dialog} that receives the outside touches
     * @param normalizedInsets the insets whose left and top offset the content area
     */
    public DialogTouchOutsideListener(Dialog dialog, Rect normalizedInsets) {
        this.dialog = dialog;
        this.left = normalizedInsets.left;
        this.top = normalizedInsets.top;
        // The window touch slop is in pixels scaled for the display, the same units as the event
        // coordinates.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View decorContent = view.findViewById(android.R.id.content);
        // The insets shift the content rectangle right and down without resizing it; with getLeft
        // 0, inset left 24 and width 300 it spans x 24 to 324.
        int contentLeft = decorContent.getLeft() + left;
        int contentRight = contentLeft + decorContent.getWidth();
        int contentTop = decorContent.getTop() + top;
        int contentBottom = contentTop + decorContent.getHeight();
        RectF contentRect = new RectF(contentLeft, contentTop, contentRight, contentBottom);
        // Returning false leaves touches inside the content to normal dispatch.
        if (contentRect.contains(event.getX(), event.getY())) {
            return false;
        }

        // The copy is changed below, so the caller's event stays as it was.
        MotionEvent press = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release outside the content is reported as an outside touch; other actions keep
            // their action here.
            press.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Older platforms only detect outside touches from a down event beyond the touch slop
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            press.setAction(MotionEvent.ACTION_DOWN);
            // This places the point one pixel beyond the slop up and left; with slop 16 it lands
            // at (-17, -17).
            press.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        view.performClick();
        // Whether the touch is consumed depends on what the dialog returns.
        boolean handled = dialog.onTouchEvent(press);
        press.recycle();
        return handled;
    }
}

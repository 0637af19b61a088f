/*
 * Removes every child view from the wrapped layout when clear is called.
 */
package app.diet

import android.widget.LinearLayout

import view.animation.ClearCallback

class ViewClearer(val layout: LinearLayout) : ClearCallback {

    override fun clear() {
        layout.removeAllViews()
    }
}

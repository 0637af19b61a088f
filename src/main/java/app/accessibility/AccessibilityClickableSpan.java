/*
 * Lets a span in text trigger a preset action: each click builds a fresh Bundle holding spanId
 * under ACCESSIBILITY_CLICKABLE_SPAN_ID and passes it with action to performAction on nodeInfo.a.
 */
package app.accessibility;

import app.accessibility.f_2;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {

    public final int spanId;

    public final f_2 nodeInfo;

    public final int action;

    public AccessibilityClickableSpan(int spanId, f_2 nodeInfo, int action) {
        this.spanId = spanId;
        this.nodeInfo = nodeInfo;
        this.action = action;
    }

    @Override
    public final void onClick( View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);

        this.nodeInfo.a.performAction(this.action, bundle);
    }
}

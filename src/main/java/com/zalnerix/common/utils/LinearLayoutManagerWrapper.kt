/*
 * LinearLayoutManager that reports no support for predictive item animations, so RecyclerView
 * skips its predictive pre-layout pass.
 */
package com.zalnerix.common.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWrapper : LinearLayoutManager {
    constructor(context: Context?) : super(context)

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}

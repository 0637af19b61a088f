package com.zalnerix.center.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.search.AccountSelectorRoute

/**
 * AccountSelectorContent shows the search screen and hands its result to an [AccountResultHandler].
 */
@Composable
fun AccountSelectorContent(activity: AccountSelectorActivity) {
    // Keyed on the activity, so the same handler is kept across recompositions and is only rebuilt
    // if the activity changes.
    val activityResponseHandler = remember(activity) { AccountResultHandler(activity) }
    AccountSelectorRoute(closeActivity = activityResponseHandler)
}
